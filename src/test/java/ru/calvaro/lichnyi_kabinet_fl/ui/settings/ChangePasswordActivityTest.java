/*
 * Tests ChangePasswordActivity against the StandIn server, where the signed-in user's password is
 * secret1 at the start of each test. submit fills the three fields and presses the bottom button.
 * Results are read from the dialog that follows, from whether the activity finishes, and from
 * isPassword, which asks the server directly.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ChangePasswordRequest;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password.ChangePasswordActivity;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ChangePasswordActivity activity;

    @Before
    public void setUp() {
        StandIn.signIn();
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    /**
     * All three fields are set even when empty, so each call replaces whatever an earlier submit
     * left.
     */
    private void submit(String current, String fresh, String repeat) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(current);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_repeat_password)).setText(repeat);
        activity.getViewDataBinding().cBottom.performClick();
    }

    /** Whether the stand-in takes this as the current password (it is set again unchanged). */
    private static boolean isPassword(String password) {
        // Error code 0 counts as success; any other code makes this return false.
        return ApiUtils.getApi().changeUserPassword(new ChangePasswordRequest(password, password))
                .blockingGet().getError() == 0;
    }

    @Test
    public void changesThePasswordAndShowsTheServersMessage() {
        submit("secret1", "secret2", "secret2");
        // Once the success dialog is confirmed, the activity finishes and secret2 is the password.
        Screens.confirm(Screens.awaitDialog("Пароль изменён"));
        assertTrue(activity.isFinishing());
        assertTrue(isPassword("secret2"));
    }

    @Test
    public void refusesEmptyFieldsAndAMismatchBeforeTheRequest() {
        // Empty new fields, and then a mismatch, are each refused with a dialog before any request
        // is made, so secret1 stays the password.
        submit("secret1", "", "");
        Screens.awaitDialog("Заполните все поля").dismiss();
        submit("secret1", "secret2", "secret3");
        Screens.awaitDialog("не совпадают");
        assertFalse(activity.isFinishing());
        assertTrue(isPassword("secret1"));
    }

    @Test
    public void showsTheServersRefusal() {
        // A wrong current password reaches the server; its refusal is shown and the screen stays
        // open.
        submit("wrong", "secret2", "secret2");
        Screens.awaitDialog("Неверный текущий пароль");
        assertFalse(activity.isFinishing());
    }
}
