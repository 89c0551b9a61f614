/*
 * Helpers the settings tests share: they store the accounts the API lists, build SettingsActivity
 * through Robolectric, find the fragment in the container, and wait for, read and confirm dialogs.
 * Every wait goes through StandIn.await. startSettings and confirm both end with a wait on a
 * condition that is already true.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

/**
 * Steps the settings tests share: the seeded accounts stored as the main screen stores them, the
 * settings screen started, dialogs read and answered.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Blocks for the first emission of the accounts list and writes its accounts into storage.
     * SettingsActivityTest calls this after StandIn.signIn and before it starts the activity.
     */
    static void storeAccounts() {
        AppDelegate.getInstance().getStorage().updatePersonalAccount(
                ApiUtils.getApi().getAccountsList().blockingFirst().getAccounts());
    }

    /**
     * openUserData goes to SettingsActivity.newIntent. UserDataFragmentTest passes true and then
     * reads the user data fields from the fragment that is shown from the start.
     */
    static SettingsActivity startSettings(boolean openUserData) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.newIntent(RuntimeEnvironment.getApplication(), openUserData)).setup().get();
        StandIn.await(() -> true);
        return activity;
    }

    static Fragment shown(SettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Waits for a shown dialog whose message contains the text. */
    static AlertDialog awaitDialog(String text) {
        // message gives an empty string while no dialog is showing, so this condition stays false
        // until a showing dialog's message contains the text. The cast that follows assumes that
        // dialog is an AppCompat AlertDialog.
        StandIn.await(() -> message(ShadowDialog.getLatestDialog()).contains(text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        if (dialog == null || !dialog.isShowing())
            return "";
        // A dialog without a standard message view, such as one holding only an input, reads as
        // empty rather than throwing.
        TextView view = dialog.findViewById(android.R.id.message);
        return view == null ? "" : String.valueOf(view.getText());
    }

    static void confirm(AlertDialog dialog) {
        // Clicks the positive button directly, then waits once before returning so the caller can
        // check the result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> true);
    }
}
