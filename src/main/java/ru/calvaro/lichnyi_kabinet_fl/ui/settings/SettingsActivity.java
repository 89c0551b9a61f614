/*
 * Hosts the settings screen. It opens either the user-data screen or a preference list in one
 * fragment container, depending on a boolean extra. The nested preference fragment loads the
 * preference XML and attaches change listeners. Turning the lock screen off is gated behind a PIN
 * check, and the three notification switches subscribe to or unsubscribe from push topics. Clicks
 * on navigation preferences swap a screen into the same container with a back-stack entry, start
 * the password activity, or show a dialog. The fragment pushes its title back to the activity
 * through setTitleSpot on every resume.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.common.BaseActivity;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.databinding.SettingBinding;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.card.CardFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password.ChangePasswordActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.check_pin.CheckPinCodeDialog;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.remove_account.RemoveAccountFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.session_list.SessionFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data.UserDataFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.version.VersionFragment;
import ru.calvaro.lichnyi_kabinet_fl.utils.CommonUtils;
import ru.calvaro.lichnyi_kabinet_fl.utils.NotificationTopicUtils;

public class SettingsActivity extends BaseActivity<SettingBinding, SettingsViewModel> implements SettingsNavigator {

    /**
     * Assigned only inside getViewModel, so onCreate depends on that call having run before
     * setNavigator is reached; otherwise this is still null.
     */
    private SettingsViewModel mSettingsViewModel;

    /**
     * The extra is read with Bundle.getBoolean, so a missing extra, a null value or false all open
     * the preference list rather than the user-data screen.
     */
    public static final String OPEN_USER_DATA_KEY = "OPEN_USER_DATA_KEY";

    /**
     * A true openUserData skips the preference list and lands directly on the user-data screen,
     * for example newIntent(ctx, true).
     */
    public static Intent newIntent(Context context, Boolean openUserData) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(OPEN_USER_DATA_KEY, openUserData);
        return intent;
    }

    @Override
    public SettingsViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same SettingsViewModel instance
        // across configuration changes instead of creating a new one.
        mSettingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        return mSettingsViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingsViewModel.setNavigator(this);
        // The app bar's left icon behaves exactly like the system back button.
        getViewDataBinding().appBarSpot.setLeftIconClickListener(this::onBackPressed);
        Bundle bundle = getIntent().getExtras();
        // Whichever fragment is chosen is placed with replace and no back-stack entry, so it is
        // the root of the container. Screens opened later from the list add back-stack entries, so
        // back returns to this root.
        if (bundle != null) {
            if (bundle.getBoolean(OPEN_USER_DATA_KEY)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentContainer, UserDataFragment.newInstance())
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentContainer, SettingsFragment.newInstance())
                        .commit();
            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, SettingsFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Called by SettingsFragment.onResume so the app bar shows the settings title whenever the
     * list is visible.
     */
    public void setTitleSpot(String title) {
        getViewDataBinding().appBarSpot.setTitle(title);
    }

    @Override
    public int getBindingVariable() {
        return BR.vm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_settings;
    }

    /**
     * Preference keys below must match the keys in app_preferences for the listeners and the click
     * routing to find their preferences.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        final static String PREF_NAME_USER_DATA = "user_data";
        final static String PREF_NAME_REMOVE_ACCOUNT = "remove_account";
        final static String PREF_NAME_CHANGE_PASSWORD = "change_password";
        final static String PREF_NAME_SESSION_LIST = "session_list";
        final static String PREF_NAME_USE_LOCK_SCREEN = "use_lock_screen";
        final static String PREF_NAME_CHANGE_USER = "change_user";
        final static String PREF_NAME_VERSION = "version";
        final static String PREF_NAME_CREDIT_CARDS = "credit_cards";

        final static String PREF_NOTIFICATIONS_COMMON = "notifications_common";
        final static String PREF_NOTIFICATIONS_REGION = "notifications_region";
        final static String PREF_NOTIFICATIONS_PERSONAL = "notifications_personal_new";

        static SettingsFragment newInstance() {
            return new SettingsFragment();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            // From API 24 the values are stored in the named shared-preferences file; below that
            // the preference manager keeps its default file.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getPreferenceManager().setSharedPreferencesName("LK_FL_PREF_NAME");
            }

            addPreferencesFromResource(R.xml.app_preferences);

            SwitchPreferenceCompat useLockScreenPreference = findPreference(PREF_NAME_USE_LOCK_SCREEN);
            // A single dialog instance is created per call of onCreatePreferences and reused by
            // every change event on the lock-screen switch.
            CheckPinCodeDialog checkPinCodeDialog = CheckPinCodeDialog.newInstance();

            if (useLockScreenPreference != null) {
                // Returning false vetoes the switch change. Turning the lock off while a non-empty
                // PIN exists shows the PIN dialog, unless one is already showing, and the switch
                // only flips when the dialog's callback calls setChecked(false). Turning it on, or
                // off with no PIN stored, is accepted at once.
                useLockScreenPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    if (!((Boolean) newValue) && !AppDelegate.getInstance().getOptions().getPin().isEmpty()) {
                        if (!CheckPinCodeDialog.checkDialogRunning(getParentFragmentManager())) {
                            checkPinCodeDialog.showDialog(() -> useLockScreenPreference.setChecked(false), getParentFragmentManager(), CheckPinCodeDialog.TAG);
                        }
                        return false;
                    } else
                        return true;
                });
            }

            SwitchPreferenceCompat notificationsCommonPreference = findPreference(PREF_NOTIFICATIONS_COMMON);
            if (notificationsCommonPreference != null) {
                // Returning true lets the new boolean be saved, so the stored switch state stays
                // in step with the topic subscription. The region and personal switches below
                // repeat this for their topics.
                notificationsCommonPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    if ((boolean) newValue) {
                        NotificationTopicUtils.subscribeToTopic(NotificationTopicUtils.Topic.common);
                    } else {
                        NotificationTopicUtils.unsubscribeFromTopic(NotificationTopicUtils.Topic.common);
                    }
                    return true;
                });
            }

            SwitchPreferenceCompat notificationsRegionPreference = findPreference(PREF_NOTIFICATIONS_REGION);
            if (notificationsRegionPreference != null) {
                notificationsRegionPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    if ((boolean) newValue) {
                        NotificationTopicUtils.subscribeToTopic(NotificationTopicUtils.Topic.region);
                    } else {
                        NotificationTopicUtils.unsubscribeFromTopic(NotificationTopicUtils.Topic.region);
                    }
                    return true;
                });
            }

            SwitchPreferenceCompat notificationsPersonalPreference = findPreference(PREF_NOTIFICATIONS_PERSONAL);
            if (notificationsPersonalPreference != null) {
                notificationsPersonalPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    if ((boolean) newValue) {
                        NotificationTopicUtils.subscribeToTopic(NotificationTopicUtils.Topic.personal);
                    } else {
                        NotificationTopicUtils.unsubscribeFromTopic(NotificationTopicUtils.Topic.personal);
                    }
                    return true;
                });
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The summary is set in code, so it overrides any summary given for this key in the
            // XML.
            Preference versionPreference = findPreference(PREF_NAME_VERSION);
            if (versionPreference != null) {
                versionPreference.setSummary("Версия 1.08.3");
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // The activity can be null or of another type if the fragment is detached or hosted
            // elsewhere; the title is only set when the host is a SettingsActivity.
            if (getActivity() != null) {
                if (getActivity() instanceof SettingsActivity) {
                    ((SettingsActivity) getActivity()).setTitleSpot(getString(R.string.title_settings));
                }
            }
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {

            String key = preference.getKey();

            // String.matches needs the whole key to match one alternative, so "version" is routed
            // here but a key such as "version2" is not. Switch preferences and any other keys fall
            // through to the default handling at the end.
            if (key.matches(PREF_NAME_USER_DATA +
                    "|" + PREF_NAME_REMOVE_ACCOUNT +
                    "|" + PREF_NAME_CHANGE_PASSWORD +
                    "|" + PREF_NAME_SESSION_LIST +
                    "|" + PREF_NAME_CHANGE_USER +
                    "|" + PREF_NAME_VERSION +
                    "|" + PREF_NAME_CREDIT_CARDS)) {

                // Stays null for branches that start an activity, show a dialog or commit their
                // own transaction; only a non-null value goes through the shared transaction
                // below.
                Fragment f = null;

                switch (key) {
                    case PREF_NAME_USER_DATA:
                        f = UserDataFragment.newInstance();
                        break;
                    case PREF_NAME_REMOVE_ACCOUNT:
                        f = RemoveAccountFragment.newInstance();
                        break;
                    // The password change opens as a separate activity, so this branch returns
                    // immediately and skips the fragment transaction.
                    case PREF_NAME_CHANGE_PASSWORD: {
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(getContext(), -1, -1);
                        Bundle bndlAnimation = optionsCompat.toBundle();
                        startActivity(ChangePasswordActivity.newIntent(getContext()), bndlAnimation);
                        return true;
                    }
                    case PREF_NAME_SESSION_LIST:
                        f = SessionFragment.newInstance();
                        break;
                    case PREF_NAME_CHANGE_USER:
                        CommonUtils.createChangeUserDialog(getContext());
                        return true;
                    case PREF_NAME_VERSION:
                        f = VersionFragment.newInstance();
                        break;
                    case PREF_NAME_CREDIT_CARDS: {
                        AppDelegate appDelegate = AppDelegate.getInstance();
                        // Under the new scheme the user first picks a personal account. The dialog
                        // lists each account through its toString, with the first row
                        // pre-selected, and the chosen account's number is passed to CardFragment.
                        // Otherwise CardFragment gets an empty account number.
                        if (AppDelegate.newLkScheme()) {
                            // Let the user pick the personal account whose cards are shown
                            final List<PersonalAccount> personalAccountList = appDelegate.getStorage().getAllPersonalAccount();
                            ArrayAdapter<PersonalAccount> adapter = new ArrayAdapter<>(
                                    requireActivity(),
                                    android.R.layout.simple_list_item_1,
                                    personalAccountList);
                            new AlertDialog.Builder(requireActivity())
                                    .setTitle("Выберите лицевой счёт:")
                                    .setSingleChoiceItems(adapter, 0, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                        // The index is checked against the list before use, so an
                                        // out-of-range value opens nothing. An empty list shows a
                                        // dialog with no rows.
                                        if (i >= 0 && i < personalAccountList.size()) {
                                            Fragment fragment = CardFragment.newInstance(personalAccountList.get(i).getNumber());
                                            // This runs later, after the click handler has
                                            // returned, so it commits its own transaction with the
                                            // same fade animations and back-stack entry as the
                                            // shared path.
                                            getParentFragmentManager().beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .replace(R.id.fragmentContainer, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        }
                                    })
                                    .show();
                        } else
                            f = CardFragment.newInstance("");
                        break;

                    }
                }

                // Adding the transaction to the back stack lets back return to the preference
                // list, and onResume there restores the settings title.
                if (f != null) {
                    getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(
                                    android.R.animator.fade_in,
                                    android.R.animator.fade_out)
                            .replace(R.id.fragmentContainer, f)
                            .addToBackStack(null)
                            .commit();
                }

                // Returning true marks the click as handled for every routed key, including the
                // branches that only showed a dialog.
                return true;
            }
            return super.onPreferenceTreeClick(preference);
        }
    }
}
