/*
 * Checks under Robolectric that the running application is the AppDelegate singleton and that it
 * has Options. Its storage must also write a Scale and find it again by guid.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;

@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {

    @Test
    public void appStartsAndDatabaseOpens() {
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        assertSame(app, AppDelegate.getInstance());
        assertNotNull(app.getOptions());

        // Only guid and account number are set, which is enough for the insert and for the lookup
        // below.
        Scale scale = new Scale();
        scale.setGuid("g1");
        scale.setAccountNumber("451");
        app.getStorage().insertScale(scale);
        assertEquals("451", app.getStorage().findScaleByGuid("g1").getAccountNumber());
    }
}
