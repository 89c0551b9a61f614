/*
 * Covers CardFragment, the saved bank cards screen inside SettingsActivity, against the StandIn
 * server. Before each test, setUp signs in and stores the accounts through Screens. A test reaches
 * the fragment either through the credit_cards preference or by putting CardFragment.newInstance
 * for one account into the container. awaitCards then waits until the pager's adapter holds the
 * expected number of cards. Checks cover the account chooser, page contents, the dot indicator and
 * removing a card.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.card.CardFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.card.ScrollingPagerIndicator;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest {

    /**
     * Account whose card list holds a single card, as awaitCards(1) below expects.
     */
    private static final String KGN = "5a1f0c2e-7d3b-4c6a-9e21-000000000002";

    @Rule
    public StandIn standIn = new StandIn();

    private SettingsActivity activity;

    @Before
    public void setUp() {
        StandIn.signIn();
        Screens.storeAccounts();
    }

    /**
     * Waits until the shown fragment is a CardFragment and its pager holds exactly count items, so
     * a list that is still loading does not pass; then returns that fragment's view.
     */
    private View awaitCards(int count) {
        StandIn.await(() -> Screens.shown(activity) instanceof CardFragment
                && ((ViewPager2) Screens.shown(activity).requireView().findViewById(R.id.vp_card)).getAdapter().getItemCount() == count);
        return Screens.shown(activity).requireView();
    }

    /**
     * commitNow replaces the fragment synchronously, so CardFragment is in the container when this
     * returns.
     */
    private void openCards(String account) {
        activity = Screens.startSettings(false);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, CardFragment.newInstance(account)).commitNow();
    }

    @Test
    public void newSchemeShowsTheCardsOfTheAccountChosen() {
        activity = Screens.startSettings(false);
        ((SettingsActivity.SettingsFragment) Screens.shown(activity)).findPreference("credit_cards").performClick();
        // In the new scheme the preference first asks which account: three are listed, the first
        // shown by its number, and picking it leads to two cards.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, chooser.getListView().getCount());
        assertEquals("720100000001", chooser.getListView().getItemAtPosition(0).toString());
        chooser.getListView().performItemClick(null, 0, 0);
        View screen = awaitCards(2);
        ViewPager2 pager = screen.findViewById(R.id.vp_card);
        assertEquals(2, ((ScrollingPagerIndicator) screen.findViewById(R.id.indicator)).getDotCount());
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and that view's first
        // child is the first card page.
        View page = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals("220070******1234", ((TextView) page.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("12/27", ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void oldSchemeShowsTheCardsOfAllAccounts() {
        // Region nux with newLk off uses the old scheme: there is no chooser, and the cards of all
        // accounts (three in total) load together.
        Region.setCurrent(Region.nux.getHostCode());
        AppDelegate.getInstance().getOptions().setNewLk(false);
        activity = Screens.startSettings(false);
        ((SettingsActivity.SettingsFragment) Screens.shown(activity)).findPreference("credit_cards").performClick();
        awaitCards(3);
    }

    @Test
    public void aRemovedCardIsGoneAndNoCardsIsShown() {
        openCards(KGN);
        View screen = awaitCards(1);
        // c_bottom starts removal; the confirm dialog names the masked card number.
        screen.findViewById(R.id.c_bottom).performClick();
        Screens.confirm(Screens.awaitDialog("Удалить карту 510000******9012"));
        StandIn.await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.c_bottom).getVisibility());
        // The server is queried afterwards, so the removal is checked there as well as on screen.
        assertTrue(ApiUtils.getApi().getBindingsResponse("kgn", KGN).blockingGet().getBindings().isEmpty());
    }
}
