/*
 * Helpers for the payment-type tests that open the payment screens through the app's own taps and
 * intents, and read back what they show. They expect the StandIn rule to be running and
 * StandIn.signIn to have been called. mainScreenWithGroups waits for the first account's two group
 * rows. openGroup taps one and builds GroupItemActivity from the intent the tap started, and
 * screen waits for that activity's fragment view. The remaining helpers search view trees, read
 * the current AlertDialog, pick a pay type, and fetch the last order the server accepted.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountsActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity;

/** Ways into the payment screens as the app opens them, and what the tests read from them. */
final class PaymentScreens {

    /**
     * The first seeded account, whose groups the main screen lists at first.
     */
    static final String ACCOUNT_1 = "5a1f0c2e-7d3b-4c6a-9e21-000000000001";

    private PaymentScreens() {
    }

    /** The main screen, with the first account's tariff groups listed. */
    static AccountsActivity mainScreenWithGroups() {
        // It waits for any fragment in nav_container whose view has two rows in ll_groups, because
        // the groups arrive from the server after setup.
        AccountsActivity main = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        StandIn.await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
            return f != null && f.getView() != null
                    && ((LinearLayout) f.getView().findViewById(R.id.ll_groups)).getChildCount() == 2;
        });
        return main;
    }

    /** Taps the group row (0: group 2, 1: group 1) of the main screen and opens the screen it starts. */
    static GroupItemActivity openGroup(int row) {
        // Each call builds a fresh main screen. The tap's real intent carries the app's own extras
        // into GroupItemActivity.
        AccountsActivity main = mainScreenWithGroups();
        View view = main.getSupportFragmentManager().findFragmentById(R.id.nav_container).getView();
        ((LinearLayout) view.findViewById(R.id.ll_groups)).getChildAt(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GroupItemActivity.class, intent).setup().get();
    }

    static View screen(GroupItemActivity activity) {
        // The fragment in fragmentContainer is placed during setup, but its view may come later,
        // so that is what is awaited.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView() != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
    }

    /**
     * Depth-first, with the root checked first: returns the first view of that type in child
     * order, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, not a part of it, and returns the first match in depth-first
     * order, or null.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The dialog on screen, once one is shown (the loading dialog does not count). */
    static AlertDialog awaitDialog() {
        // Returns after the first pump in which a non-loading dialog is showing, or fails after
        // StandIn.await's 10 s.
        StandIn.await(() -> shownDialog() != null);
        return shownDialog();
    }

    static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog holding progress_bar counts as the loading dialog and is ignored; any other
        // showing dialog must be an AlertDialog for the cast below.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.progress_bar) != null)
            return null;
        return (AlertDialog) dialog;
    }

    static String message(AlertDialog dialog) {
        // android.R.id.message is the view where AlertDialog puts its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks the pay type of that index in the pay-type dialog. */
    static void choosePayType(int index) {
        AlertDialog dialog = awaitDialog();
        // Works only on a list dialog: the index is passed as both position and id, with no row
        // view.
        dialog.getListView().performItemClick(null, index, index);
    }

    /** The last order the stand-in accepted. */
    static JSONObject lastOrder() throws Exception {
        URL url = new URL("http://" + StandIn.ADDRESS + ":" + StandIn.HTTP_PORT + "/stand-in/lastOrder");
        // The response lines are joined without separators and parsed as one JSON object.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null)
                body.append(line);
            return new JSONObject(body.toString());
        }
    }
}
