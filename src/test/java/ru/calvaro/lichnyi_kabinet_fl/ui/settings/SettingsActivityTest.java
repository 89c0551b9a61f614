/*
 * Drives the settings screen through Robolectric. Each test starts from a signed-in state with the
 * accounts already stored. A test writes any preferences it needs before it starts the activity.
 * The helpers find preferences in the SettingsFragment held by the container, click them, and pop
 * the back stack so the list is shown again. The checks cover the screen or activity each
 * preference opens, the PIN sheet that guards turning off the lock screen, and the queued topic
 * changes.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password.ChangePasswordActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.check_pin.CheckPinCodeDialog;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.remove_account.RemoveAccountFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.session_list.SessionFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data.UserDataFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Each test assigns this through Screens.startSettings, and preference and back can only be
     * used after that.
     */
    private SettingsActivity activity;

    @Before
    public void setUp() {
        StandIn.signIn();
        Screens.storeAccounts();
    }

    private Preference preference(String key) {
        // The cast holds only while the preference list is the shown fragment, which is why the
        // test calls back() after each sub-screen.
        return ((SettingsActivity.SettingsFragment) Screens.shown(activity)).findPreference(key);
    }

    private void click(String key) {
        preference(key).performClick();
        StandIn.await(() -> true);
    }

    private void back() {
        // Pops the back stack synchronously, so the next preference lookup finds the settings list
        // again.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    @Test
    public void eachPreferenceOpensItsScreen() {
        activity = Screens.startSettings(false);
        // The summary shows the version name; the version screen adds the number in parentheses.
        assertEquals("Версия 1.08.3", preference("version").getSummary());

        click("user_data");
        assertTrue(Screens.shown(activity) instanceof UserDataFragment);
        back();
        click("remove_account");
        assertTrue(Screens.shown(activity) instanceof RemoveAccountFragment);
        back();
        click("session_list");
        assertTrue(Screens.shown(activity) instanceof SessionFragment);
        back();
        click("version");
        TextView version = Screens.shown(activity).requireView().findViewById(R.id.tv_version);
        assertEquals("Версия 1.08.3 (200)", version.getText().toString());
        back();

        click("change_password");
        // Change password opens a separate activity rather than a fragment, so the test reads it
        // from the activity's queue of started intents.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());

        click("change_user");
        Screens.confirm(Screens.awaitDialog("сеанс будет завершён"));
        // The test waits until the stored authorization is empty, then expects the application,
        // not the activity, to have started the first launcher class.
        StandIn.await(() -> AppDelegate.getInstance().getOptions().getAuthorization().isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppDelegate.getLauncherClassNames()[0], restart.getComponent().getClassName());
    }

    @Test
    public void pinSheetRefusesAWrongPinAndUnchecksTheSwitchOnTheRightOne() {
        SharedPreferences prefs = AppDelegate.getInstance().getOptions().getSharedPreferences();
        // commit writes the values synchronously, so they are stored before the activity is built.
        prefs.edit().putString("pin", "1234").putBoolean("use_lock_screen", true).commit();
        activity = Screens.startSettings(false);
        SwitchPreferenceCompat lock = (SwitchPreferenceCompat) preference("use_lock_screen");

        click("use_lock_screen");
        // With a PIN stored, the click leaves the switch on and adds the PIN sheet under
        // CheckPinCodeDialog.TAG.
        assertTrue(lock.isChecked());
        CheckPinCodeDialog sheet = (CheckPinCodeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CheckPinCodeDialog.TAG);
        TextInputLayout code = sheet.requireView().findViewById(R.id.il_code);

        code.getEditText().setText("0000");
        sheet.requireView().findViewById(R.id.cv_check).performClick();
        // A wrong PIN only sets the field's error text; the switch stays on.
        assertEquals("Неверный ПИН-код", String.valueOf(code.getError()));
        assertTrue(lock.isChecked());

        code.getEditText().setText("1234");
        sheet.requireView().findViewById(R.id.cv_check).performClick();
        StandIn.await(() -> true);
        assertFalse(lock.isChecked());
        // The default here is true, so this passes only if false was actually written.
        assertFalse(prefs.getBoolean("use_lock_screen", true));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CheckPinCodeDialog.TAG));
    }

    @Test
    public void lockSwitchTurnsOffAtOnceWithoutAPin() {
        AppDelegate.getInstance().getOptions().getSharedPreferences().edit()
                .putString("pin", "").putBoolean("use_lock_screen", true).commit();
        activity = Screens.startSettings(false);

        click("use_lock_screen");
        assertFalse(((SwitchPreferenceCompat) preference("use_lock_screen")).isChecked());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CheckPinCodeDialog.TAG));
    }

    @Test
    public void topicSwitchesUnsubscribeAndSubscribe() {
        activity = Screens.startSettings(false);
        // The test reads the topic_operation_queue entry of the com.google.android.gms.appid
        // preferences: the first click should queue U!common and the second S!common.
        SharedPreferences topics = activity.getSharedPreferences("com.google.android.gms.appid", 0);

        click("notifications_common");
        StandIn.await(() -> topics.getString("topic_operation_queue", "").contains("U!common"));
        click("notifications_common");
        // contains is used because the queue string may still hold the earlier U!common entry when
        // S!common is added.
        StandIn.await(() -> topics.getString("topic_operation_queue", "").contains("S!common"));
    }
}
