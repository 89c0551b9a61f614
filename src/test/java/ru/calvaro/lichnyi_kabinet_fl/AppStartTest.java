/*
 * Drives pause/resume cycles on a LoginActivity and watches the privet-mir file that AppDelegate
 * keeps. A resume stores the app version and writes the file, leaves a recent file alone and
 * fetches again once the file is a day old. A body that is not accepted leaves the old file in
 * place.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * What the app asks each time it is brought back (the start itself runs before the stand-in is up).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Marker content: if the file still reads exactly this after a resume, nothing rewrote it.
     */
    private static final String OLD = "{\"kept\":1}";
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Rule
    public StandIn standIn = new StandIn();

    private final File file = AppDelegate.getPrivetMirFile();

    @Test
    public void returnStoresTheVersionCodeAndFetchesPrivetMirOnceADay() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Deleting the file after setup means only the resume below can make it exist again.
        file.delete();

        screen.pause().resume();
        StandIn.await(() -> AppDelegate.getInstance().getOptions().getAppVersion() == 200 && file.exists());
        assertNotNull(Region.getPrivetMir(Region.tyu));

        // A freshly written file has a current modification time, so the next resume should not
        // fetch it again.
        AppDelegate.writeFile(file, OLD);
        screen.pause().resume();
        // The expected outcome is that nothing changes, so there is no condition to wait for;
        // settle gives the resume time instead.
        settle();
        assertEquals(OLD, AppDelegate.readFile(file));

        // Back-dating by exactly one day makes the file due, and the test expects the next resume
        // to fetch it again.
        file.setLastModified(System.currentTimeMillis() - DAY);
        screen.pause().resume();
        // A "tyu" key in the file shows that fetched content replaced the marker.
        StandIn.await(() -> AppDelegate.readFile(file).contains("\"tyu\""));
    }

    @Test
    public void malformedPrivetMirBodyKeepsTheOldFile() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        get("/stand-in/setPrivetMir?body=" + URLEncoder.encode("[1,2]", "UTF-8"));
        // The marker is written and aged after the body is changed, so the resume below will try
        // to fetch again and receive the array.
        AppDelegate.writeFile(file, OLD);
        file.setLastModified(System.currentTimeMillis() - DAY);

        screen.pause().resume();
        settle();

        // The array body is not accepted, so the aged marker file must still be there.
        assertEquals(OLD, AppDelegate.readFile(file));
    }

    /** Gives the requests of a return time to finish. */
    private static void settle() throws InterruptedException {
        // Repeats StandIn.await with an always-true condition and 50ms sleeps for two seconds.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            StandIn.await(() -> true);
            Thread.sleep(50);
        }
    }

    /**
     * Reads the whole response and discards it; try-with-resources closes the stream.
     * NetworkTimeTest uses it too.
     */
    static void get(String path) throws Exception {
        try (InputStream in = new URL("http://" + StandIn.ADDRESS + ":" + StandIn.HTTP_PORT + path).openStream()) {
            in.readAllBytes();
        }
    }
}
