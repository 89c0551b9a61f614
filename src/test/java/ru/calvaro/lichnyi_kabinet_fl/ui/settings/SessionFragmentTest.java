/*
 * Tests the session list in settings. setUp signs in, starts settings, replaces the container's
 * fragment with SessionFragment and waits until the list has three rows. Each test clicks a row
 * and then checks the dialog, the list and, in one case, the API's own session list.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SessionsResponse;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.session_list.SessionFragment;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ListView list;

    @Before
    public void setUp() {
        StandIn.signIn();
        SettingsActivity activity = Screens.startSettings(false);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, SessionFragment.newInstance()).commitNow();
        list = Screens.shown(activity).requireView().findViewById(R.id.lv_sessions);
        // The tests rely on this order: the current session is row 0 and the iPhone session is row
        // 1.
        StandIn.await(() -> list.getCount() == 3);
    }

    @Test
    public void anEndedSessionIsGone() {
        // The first line of an item's text is the device name.
        assertEquals("iPhone", list.getItemAtPosition(1).toString().split("\n")[0]);
        list.performItemClick(null, 1, 1);
        Screens.confirm(Screens.awaitDialog("Завершить сеанс iPhone"));
        StandIn.await(() -> list.getCount() == 2);
        // Reads the sessions straight from the API, so the check covers the stored state as well
        // as the list. The test treats other-token-1 as the ended iPhone session's token.
        for (SessionsResponse.Session session : ApiUtils.getApi().getSessionsList().blockingGet().getSessions())
            assertTrue(!session.getToken().equals("other-token-1"));
    }

    @Test
    public void theCurrentSessionAsksToChangeTheUser() {
        assertTrue(list.getItemAtPosition(0).toString().endsWith("(текущий)"));
        // Clicking the current session shows the same prompt as the change_user preference in
        // SettingsActivityTest.
        list.performItemClick(null, 0, 0);
        Screens.awaitDialog("сеанс будет завершён");
    }
}
