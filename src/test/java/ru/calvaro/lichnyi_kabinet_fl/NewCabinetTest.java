/*
 * Exercises checkNewLK through the shared Options. On LoginActivity the flag is set at once. On
 * another screen with a session and a region using the new scheme, a non-cancellable dialog
 * appears, and its positive button ends the session through removeCurrentSession before the flag
 * is set. Where the scheme is off, the flag is set directly.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.LoginActivity;
import ru.calvaro.lichnyi_kabinet_fl.utils.Options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** checkNewLK, run on every resume while the new-cabinet flag is off. */
@RunWith(RobolectricTestRunner.class)
public class NewCabinetTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Shared with the app, so values written here are the ones the activities read.
     */
    private final Options options = AppDelegate.getInstance().getOptions();

    @Test
    public void loginScreenSetsTheFlagDirectly() {
        Region.setCurrent(Region.tyu.getHostCode());

        Robolectric.buildActivity(LoginActivity.class).setup();

        assertTrue(options.getNewLk());
        // The flag is set without any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherScreenEndsTheSessionFromTheDialogThenSetsTheFlag() throws Exception {
        StandIn.signIn();
        // commit writes synchronously, so the flag is already off when the screen below reads it.
        options.getSharedPreferences().edit().putBoolean("newLk", false).commit();

        Robolectric.buildActivity(GroupItemActivity.class).setup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so the dialog cannot be dismissed without pressing a button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("В данный момент произошло отключение старого личного кабинета."));
        // The flag stays off until the button is pressed.
        assertFalse(options.getNewLk());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The flag is set only after the asynchronous session removal completes.
        StandIn.await(options::getNewLk);

        // The stored token is gone, which leaves the getter's empty default.
        assertEquals("", options.getAuthorization());
        // The server's session list for the seed token now carries "error":2, the answer the test
        // expects once the session is gone.
        assertTrue(listSessionWithSeedToken().contains("\"error\":2"));
    }

    @Test
    public void otherScreenSetsTheFlagDirectlyWhereTheNewSchemeIsOff() {
        // nux is a region where the new scheme is off, so no dialog is shown.
        Region.setCurrent(Region.nux.getHostCode());

        Robolectric.buildActivity(GroupItemActivity.class).setup();

        assertTrue(options.getNewLk());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Removing spaces makes the match independent of how the server spaces its JSON.
     */
    private static String listSessionWithSeedToken() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + StandIn.ADDRESS + ":" + StandIn.HTTP_PORT + "/restapi/ListSession").openConnection();
        // The seed token goes in the Authorization header.
        c.setRequestProperty("Authorization", "test-token");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(" ", "");
        }
    }
}
