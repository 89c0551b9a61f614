/*
 * Checks how Region resolves office codes, account-number prefixes and stored accounts, how the
 * test region builds its URLs, and what setCurrent persists. The checks run against the app's own
 * SharedPreferences and storage under Robolectric, reached through AppDelegate.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class RegionTest {

    /**
     * These are the preferences that setCurrent writes under "region" and that the test region's
     * URLs are read from, as the tests below check.
     */
    private static SharedPreferences prefs() {
        return AppDelegate.getInstance().getOptions().getSharedPreferences();
    }

    @Test
    public void officeCodeGivesFirstDeclaredRegion() {
        // "174" resolves to che. A code no region has, such as "999", gives null rather than
        // throwing.
        assertEquals(Region.che, Region.fromOfficeCode("174"));
        assertNull(Region.fromOfficeCode("999"));
    }

    @Test
    public void accountNumberPrefixGivesRegion() {
        // The region comes from the leading digits: "45…" resolves to kgn and "99…" to ore, while
        // "74…" matches no region and gives null.
        assertEquals(Region.kgn, Region.getRegionBy("4512345"));
        assertEquals(Region.ore, Region.getRegionBy("9912345"));
        assertNull(Region.getRegionBy("7412345"));
    }

    @Test
    public void uuidIsLookedUpAsStoredAccount() {
        // Random UUIDs keep these numbers from matching accounts that other tests stored.
        String withRegion = UUID.randomUUID().toString();
        String withoutRegion = UUID.randomUUID().toString();
        PersonalAccount a = new PersonalAccount();
        a.setNumber(withRegion);
        a.setRegion("sve");
        PersonalAccount b = new PersonalAccount();
        b.setNumber(withoutRegion);
        b.setNumberForShow("4512345");
        AppDelegate.getInstance().getStorage().updatePersonalAccount(Arrays.asList(a, b));

        // A UUID-shaped number is looked up among stored accounts. A stored region wins (a → sve);
        // without one, the prefix of numberForShow decides (b, "45…" → kgn); an unstored UUID
        // gives null.
        assertEquals(Region.sve, Region.getRegionBy(withRegion));
        assertEquals(Region.kgn, Region.getRegionBy(withoutRegion));
        assertNull(Region.getRegionBy(UUID.randomUUID().toString()));
    }

    @Test
    public void testRegionUrlsFollowTestSettingsAndScheme() {
        Region.setCurrent(Region.test.getHostCode());
        // With no testLk* preferences stored, the test region uses its default HTTPS host and the
        // /restapi/ path.
        assertEquals("https://cabinet-dev.provider.example/restapi/", Region.test.getRestapiURL());

        // commit writes synchronously, so the getters below see the new host and port, plain HTTP,
        // and newLk, which switches the path to /api/mobile/.
        prefs().edit().putString("testLkHost", "stand-in.test").putInt("testLkPort", 8080)
                .putBoolean("testLkUseSsl", false).putBoolean("newLk", true).commit();
        assertEquals("http://stand-in.test:8080", Region.test.getBaseURL());
        assertEquals("http://stand-in.test:8080/api/mobile/", Region.test.getRestapiURL());
    }

    @Test
    public void setCurrentStoresTheCode() {
        assertEquals(Region.che, Region.setCurrent(11));
        assertEquals(11, prefs().getInt("region", -1));
        assertEquals(Region.che, Region.getCurrent());

        // Code 3 matches no region, so null is returned, yet the code is still stored.
        assertNull(Region.setCurrent(3));
        assertEquals(3, prefs().getInt("region", -1));
    }
}
