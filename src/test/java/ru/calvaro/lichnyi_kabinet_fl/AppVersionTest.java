/*
 * Calls checkAppVersion directly after storing a version code through Options. When the stored
 * code is newer, a dialog appears whose positive button opens the store. The test expects a
 * market: link first, and the https store page when no app handles that link. When the stored code
 * equals the build's, no dialog appears.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.calvaro.lichnyi_kabinet_fl.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** checkAppVersion with the version code stored at start. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fully set up
     * LoginActivity of its own.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void newerVersionDialogOpensTheStore() {
        AlertDialog dialog = outdatedDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the click before the started activity is checked.
        ShadowLooper.idleMainLooper();

        // The market: link names this app's package.
        assertEquals(Uri.parse("market://details?id=ru.calvaro.lichnyi_kabinet_fl"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void storePageOpensInTheBrowserWhenNothingHandlesMarketLinks() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.calvaro.lichnyi_kabinet_fl"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the https store intent resolves, and only to this fake browser activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves. The market: intent therefore fails, and the code must fall back to the
        // https page.
        shadowOf(app).checkActivities(true);
        AlertDialog dialog = outdatedDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Only the intent's data URI is compared, not its component.
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        // The same code as the running build, so checkAppVersion has no reason to show the dialog.
        AppDelegate.getInstance().getOptions().setAppVersion(BuildConfig.VERSION_CODE);

        AppDelegate.checkAppVersion(activity);

        // No dialog at all, including none from the activity's own setup.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private AlertDialog outdatedDialog() {
        // The tests require 201 to make checkAppVersion show its dialog.
        AppDelegate.getInstance().getOptions().setAppVersion(201);
        AppDelegate.checkAppVersion(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        return dialog;
    }
}
