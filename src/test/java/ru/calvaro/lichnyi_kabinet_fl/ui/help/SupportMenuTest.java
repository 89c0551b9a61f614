/*
 * Exercises the support menu that AppDelegate.createSupportMenu attaches to a screen, on a
 * GroupItemActivity opened for a chosen region. open sets the region and the newLk option before
 * building the activity. showMenu calls createSupportMenu, idles the main looper and reads the
 * ListView of the latest popup window; choose shows that menu and clicks the item with a given id.
 * Results are read from the activities the application starts, the phone sheet fragment,
 * CookieManager, and JSON fetched from the StandIn server over HTTP.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.help;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppDelegate.createSupportMenu as a screen's support button calls it. */
@RunWith(RobolectricTestRunner.class)
public class SupportMenuTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Intents the menu starts are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open; showMenu, choose and phoneSheetRows all act on the activity opened last.
     */
    private GroupItemActivity activity;

    @Test
    public void menuOffersMaxChatAndTheRegionsPhonesWhichDial() throws Exception {
        // For region tyu the menu lists exactly max, chat and call, in that order, each with a
        // non-empty title and an icon.
        open(Region.tyu);
        ListView list = showMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            ids.add(item.getItemId());
            assertTrue(item.getTitle().length() > 0);
            assertNotNull(item.getIcon());
        }
        assertEquals(Arrays.asList(R.id.max, R.id.chat, R.id.call), ids);

        choose(R.id.max);
        // getNextStartedActivity also removes the intent it returns, so later checks see only what
        // later clicks start.
        assertEquals(Uri.parse("https://max.ru/example_support_bot"), shadowOf(app).getNextStartedActivity().getData());

        choose(R.id.call);
        // The expected numbers come from the same support.json the server serves, filtered to
        // region tyu.
        List<String> phones = supportPhones("tyu");
        LinearLayout rows = phoneSheetRows();
        // Row 0 of the sheet comes before the numbers, so the sheet has one more child than there
        // are phones; row 1 is the first number.
        StandIn.await(() -> rows.getChildCount() == 1 + phones.size());
        TextView first = (TextView) rows.getChildAt(1);
        assertEquals(phones.get(0), first.getText().toString());
        // A tapped number starts ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing the call.
        first.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + phones.get(0)), dial.getData());
    }

    @Test
    public void someRegionsGoStraightToOnePhoneSheet() {
        // For these four regions the support button opens the phone sheet directly, with no popup
        // menu.
        for (Region region : new Region[]{Region.che, Region.che_test, Region.sveNT, Region.nric}) {
            open(region);
            // A second press finds the sheet already shown.
            for (int press = 0; press < 2; press++) {
                // The looper is idled after each of the two presses, so the first press's work has
                // run before the second; exactly one sheet must exist afterwards.
                AppDelegate.createSupportMenu(activity, activity.findViewById(R.id.fragmentContainer));
                ShadowLooper.idleMainLooper();
            }

            // The region's toString is the assertion message, so a failure names the region that
            // broke.
            assertNull(region.toString(), shadowOf(app).getLatestPopupWindow());
            assertEquals(region.toString(), 1, activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PhoneHelpHelpDialog).count());
        }
    }

    @Test
    public void chatOpensWithArgumentsInQueryHeaderAndCookiesLeavingOutNulls() throws Exception {
        // After sign-in, setContacts gives the user only an email, so phone stays unset and must
        // be left out of the query, the header and the cookies.
        StandIn.signIn();
        get("/stand-in/setContacts?email=user%40example.com");
        open(Region.test);

        choose(R.id.chat);
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chat = shadowOf(app).getNextStartedActivity();
        Uri url = chat.getData();
        // With the query cleared, only the chat page address is compared.
        assertEquals("https://lk.example/mp/lk_fl/chat/", url.buildUpon().clearQuery().build().toString());
        // Query names are exactly lss, region and email; lss is present even though its cookie
        // value is empty.
        assertEquals(new HashSet<>(Arrays.asList("lss", "region", "email")), url.getQueryParameterNames());
        assertEquals("0", url.getQueryParameter("region"));
        assertEquals("user@example.com", url.getQueryParameter("email"));
        // The same pairs are sent in a Cookie header through Browser.EXTRA_HEADERS, joined by ";
        // "; comparing sets ignores their order.
        Bundle headers = chat.getBundleExtra(Browser.EXTRA_HEADERS);
        assertEquals(new HashSet<>(Arrays.asList("lss=", "region=0", "email=user@example.com")),
                new HashSet<>(Arrays.asList(headers.getString("Cookie").split("; "))));
        // CookieManager must also hold the region and email cookies for the chat host, with no
        // phone cookie.
        String cookies = CookieManager.getInstance().getCookie("lk.example");
        assertTrue(cookies, cookies.contains("region=0") && cookies.contains("email=user@example.com"));
        assertTrue(cookies, !cookies.contains("phone"));
    }

    /**
     * The region and setNewLk(true) are set before the activity is built, so both are in place
     * when the screen is created.
     */
    private void open(Region region) {
        Region.setCurrent(region.getHostCode());
        AppDelegate.getInstance().getOptions().setNewLk(true);
        activity = Robolectric.buildActivity(GroupItemActivity.class).setup().get();
    }

    private ListView showMenu() {
        AppDelegate.createSupportMenu(activity, activity.findViewById(R.id.fragmentContainer));
        ShadowLooper.idleMainLooper();
        // Only the latest popup window is read, so this must run right after the menu is created.
        return (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private void choose(int id) {
        ListView list = showMenu();
        // The item id is passed as the row id; if no item has the id nothing is clicked, and the
        // looper is idled either way.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id)
                list.performItemClick(null, i, id);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The sheet is looked up by its TAG; requireView throws if the sheet is absent or has no view
     * yet.
     */
    private LinearLayout phoneSheetRows() {
        return (LinearLayout) activity.getSupportFragmentManager()
                .findFragmentByTag(PhoneHelpHelpDialog.Companion.getTAG()).requireView();
    }

    /**
     * Collects phones, in file order, from every entry whose region field equals code; if no entry
     * matches, the list is empty.
     */
    private static List<String> supportPhones(String code) throws Exception {
        JSONArray all = new JSONArray(get("/mp/lk_fl/support.json"));
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            if (code.equals(entry.getString("region")))
                for (int j = 0; j < entry.getJSONArray("phones").length(); j++)
                    phones.add(entry.getJSONArray("phones").getString(j));
        }
        return phones;
    }

    /**
     * Reads the whole response as UTF-8 text; try-with-resources closes the stream even when
     * reading throws.
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://" + StandIn.ADDRESS + ":" + StandIn.HTTP_PORT + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
