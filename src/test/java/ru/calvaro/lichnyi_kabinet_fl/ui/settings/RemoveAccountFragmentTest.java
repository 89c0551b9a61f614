/*
 * Tests RemoveAccountFragment, which lists stored personal accounts for removal. Before each test,
 * setUp signs in and stores three accounts through Screens. openList shows the fragment inside
 * SettingsActivity and returns its ListView. A removal is confirmed in a dialog and sent to the
 * server, then checked in storage, in the list and, through onServer, in the server's own account
 * list.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.database.Storage;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.remove_account.RemoveAccountFragment;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RemoveAccountFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Storage from AppDelegate; entries the test writes here are the ones the list shows.
     */
    private final Storage storage = AppDelegate.getInstance().getStorage();

    @Before
    public void setUp() {
        StandIn.signIn();
        Screens.storeAccounts();
    }

    /**
     * commitNow makes the fragment shown before its list view is looked up.
     */
    private ListView openList() {
        SettingsActivity activity = Screens.startSettings(false);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, RemoveAccountFragment.newInstance()).commitNow();
        return Screens.shown(activity).requireView().findViewById(R.id.lv_accounts);
    }

    /**
     * blockingFirst takes the first emission of the account list; matching uses the account's
     * number, not its display number.
     */
    private static boolean onServer(String number) {
        for (PersonalAccount account : ApiUtils.getApi().getAccountsList().blockingFirst().getAccounts())
            if (account.getNumber().equals(number))
                return true;
        return false;
    }

    @Test
    public void removesTheChosenAccountOnTheServerThenFromStorage() {
        ListView list = openList();
        assertEquals(3, list.getCount());
        PersonalAccount chosen = (PersonalAccount) list.getItemAtPosition(0);

        // The confirm text ends with the account's toString, the same text the list row shows.
        list.performItemClick(null, 0, 0);
        Screens.confirm(Screens.awaitDialog("Удалить лицевой счёт " + chosen));
        // Waiting for two rows ensures the deletion has finished before storage and the server are
        // checked.
        StandIn.await(() -> list.getCount() == 2);
        assertNull(storage.findPersonalAccountByNumber(chosen.getNumber()));
        assertFalse(onServer(chosen.getNumber()));
    }

    @Test
    public void keepsTheAccountWhenTheServerRefuses() {
        List<PersonalAccount> accounts = new ArrayList<>(storage.getAllPersonalAccount());
        // An account the server does not know is added to storage only, so the server refuses to
        // delete it.
        PersonalAccount unknown = new PersonalAccount();
        unknown.setNumber("5a1f0c2e-7d3b-4c6a-9e21-000000000099");
        unknown.setNumberForShow("990000000099");
        unknown.setRegion("ore");
        accounts.add(unknown);
        storage.updatePersonalAccount(accounts);
        ListView list = openList();

        // Rows are matched by toString, the text the list shows, and clicked by position.
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().equals(unknown.toString()))
                list.performItemClick(null, i, i);
        Screens.confirm(Screens.awaitDialog("Удалить лицевой счёт " + unknown));
        // After the server's not-found refusal the account stays stored, and all four rows remain.
        Screens.awaitDialog("Лицевой счёт не найден");
        assertNotNull(storage.findPersonalAccountByNumber(unknown.getNumber()));
        assertEquals(4, list.getCount());
    }
}
