/*
 * Checks how LoginActivity handles a region choice and where it routes at start-up. A tap on a
 * region's organization name stores the region, enables one of two launcher aliases (BLUE or
 * GREEN) and disables the other, finishes the activity, and restarts it through the enabled alias
 * with a flag extra. The tests then build a new activity from that restart intent. A stored region
 * plus an authorization token skips the login screen and opens AccountsActivity. click and find
 * locate a shown TextView whose text matches exactly.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.login;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountsActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Class names of the two launcher aliases; component enabled state is read and compared by
     * these names.
     */
    private static final String BLUE = "ru.calvaro.lichnyi_kabinet_fl.LoginActivityAliasBlue";
    private static final String GREEN = "ru.calvaro.lichnyi_kabinet_fl.LoginActivityAliasGreen";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsRegionsAndATapStoresTheRegionAndRestartsThroughItsAlias() {
        // The launcher query's first match is expected to be BLUE before any region has been
        // chosen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String alias = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(BLUE, alias);
        // The activity is built from the launcher intent aimed at that alias, as a launcher tap
        // would start it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch.setClassName(app, alias)).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RegionFragment);

        click(activity, Region.tyu.getOrganizationName());

        assertEquals(Region.tyu, Region.getCurrent());
        // Region tyu leaves BLUE enabled and GREEN disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledState(BLUE));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledState(GREEN));
        assertTrue(activity.isFinishing());
        // The restart targets the enabled alias and carries changeIconEvent set to true.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(BLUE, restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("changeIconEvent", false));

        // No session is stored, so the restarted screen still offers the regions.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RegionFragment);
        // No dialog is shown on this route.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void uralsbytRegionSwitchesToTheGreenAliasAndTellsItIsDisabled() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Region che switches the aliases the other way, and its restart carries the
        // showDialogDisableUralsbyt flag.
        click(activity, Region.che.getOrganizationName());

        assertEquals(Region.che, Region.getCurrent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledState(GREEN));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledState(BLUE));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(GREEN, restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("showDialogDisableUralsbyt", false));

        // commit() writes synchronously, so the token is stored before the restarted activity
        // reads it; the activity then shows the region-disabled dialog and does not finish.
        AppDelegate.getInstance().getOptions().getSharedPreferences().edit().putString("authorization", "test-token").commit();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.login_uralsbyt_disabled), message.getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void regionAndSessionStoredOpenTheMainScreen() {
        // A stored kgn region plus a token sends the app straight to AccountsActivity and finishes
        // this activity.
        Region.setCurrent(Region.kgn.getHostCode());
        AppDelegate.getInstance().getOptions().getSharedPreferences().edit().putString("authorization", "test-token").commit();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(AccountsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns one of the PackageManager COMPONENT_ENABLED_STATE values for the alias.
     */
    private int enabledState(String alias) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, alias));
    }

    private static void click(LoginActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The searched text is the failure message, so a missing view is named in the report.
        assertNotNull(text, view);
        view.performClick();
        // Idling the main looper runs the work posted by the click before the test checks its
        // effects.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search: a view that is not shown prunes its whole subtree, a TextView matches
     * only on equal text, and the first match in child order wins.
     */
    private static View find(View view, String text) {
        if (!view.isShown())
            return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
