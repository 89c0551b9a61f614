/*
 * Sets the time the network answers through StandIn's setTime path, then broadcasts a connectivity
 * change so AppDelegate reads the time again. The test waits until getCurrentDate equals that time
 * exactly, then checks isPeriodSendAvailable. One test also waits for UpdatePeriodSendEvent on
 * EventBus; the other walks through region and day cases.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvaro.lichnyi_kabinet_fl.data.event.UpdatePeriodSendEvent;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetworkTimeTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void connectivityChangeTakesTheNetworkTimeInGmtPlus5() throws Exception {
        // The region is selected by its host code.
        Region.setCurrent(Region.kgn.getHostCode());
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the
        // exact-equality wait in networkTimeIs can match.
        utc.set(2026, Calendar.MARCH, 14, 20, 30);
        PeriodListener listener = new PeriodListener();
        // Registered before the broadcast so the event cannot be posted before anyone listens.
        EventBus.getDefault().register(listener);

        networkTimeIs(utc.getTimeInMillis());

        StandIn.await(() -> listener.posted);
        // Unregistered so the listener does not leak into later tests.
        EventBus.getDefault().unregister(listener);

        // 20:30 UTC on the 14th is the 15th in GMT+5, the first day of the window.
        assertEquals(true, AppDelegate.getInstance().isPeriodSendAvailable());
    }

    @Test
    public void sendWindowsByRegion() throws Exception {
        // For kgn, day 25 is still inside the window and day 26 is outside.
        assertAvailable(Region.kgn, 25, true);
        assertAvailable(Region.kgn, 26, false);
        // For nric, day 4 falls outside the window.
        assertAvailable(Region.nric, 4, false);
        // Uralsbyt: {1, 24, 20}, only the first two entries bound the window.
        assertAvailable(Region.che, 24, true);
        assertAvailable(Region.che, 25, false);
        // The test region accepts readings on day 1.
        assertAvailable(Region.test, 1, true);
    }

    private void assertAvailable(Region region, int day, boolean expected) throws Exception {
        Region.setCurrent(region.getHostCode());
        // Noon in GMT+5 is 07:00 UTC on the same day, so the day does not change whichever of the
        // two zones the code reads in.
        Calendar local = Calendar.getInstance(TimeZone.getTimeZone("GMT+5"));
        local.clear();
        local.set(2026, Calendar.MARCH, day, 12, 0);
        networkTimeIs(local.getTimeInMillis());
        // The message names the region and day, so a failure shows which case broke.
        assertEquals(region + ", day " + day, expected, AppDelegate.getInstance().isPeriodSendAvailable());
    }

    public static class PeriodListener {
        /**
         * volatile so a write from the posting thread is seen by the test thread that polls it.
         */
        volatile boolean posted;

        @Subscribe
        public void onPeriod(UpdatePeriodSendEvent event) {
            posted = true;
        }
    }

    private static void networkTimeIs(long millis) throws Exception {
        AppStartTest.get("/stand-in/setTime?millis=" + millis);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Exact equality ensures the new network time, not an earlier one, is in use before the
        // check.
        StandIn.await(() -> AppDelegate.getInstance().getCurrentDate().getTime() == millis);
    }
}
