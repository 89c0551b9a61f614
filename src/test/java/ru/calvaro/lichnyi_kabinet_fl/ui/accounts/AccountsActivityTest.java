/*
 * Drives AccountsActivity against the seeded server with StandIn's stored session. It checks that
 * the account list matches the server's accounts, that an account removed on the server leaves
 * both the list and local storage after a refresh, and that the settings control opens
 * SettingsActivity. Rows are read back from their tv_address views.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountRequest;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.ChoosePaymentFragment;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.SettingsActivity;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Only rows the RecyclerView has laid out as children are read, so the result is what is on
     * screen, not the adapter's full count.
     */
    private static List<String> addresses(RecyclerView list) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            result.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_address)).getText().toString());
        return result;
    }

    @Test
    public void listsTheServerAccountsAndDropsOneTheServerNoLongerHas() throws Exception {
        StandIn.signIn();
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView list = activity.getViewDataBinding().rvAccounts;
        // Accounts load asynchronously after setup; await pumps the main looper until three rows
        // exist.
        StandIn.await(() -> list.getChildCount() == 3);

        // Ordered by region, descending: tyu, sve, kgn; the first is selected and its payment choice shown.
        assertEquals(List.of("г. Тюмень, ул. Примерная, д. 1, кв. 10", "г. Екатеринбург, ул. Тестовая, д. 3",
                "г. Курган, ул. Образцовая, д. 2, кв. 5"), addresses(list));
        assertEquals("Иванов Иван Иванович", activity.getViewDataBinding().tvFio.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_container) instanceof ChoosePaymentFragment);

        // Removes the third seeded account directly on the server through the app's API.
        // blockingGet waits for the reply, so the screen is stale until it refreshes.
        ApiUtils.getApi().removePersonalAccount(new AccountRequest("5a1f0c2e-7d3b-4c6a-9e21-000000000003")).blockingGet();
        SwipeRefreshLayout swipe = activity.getViewDataBinding().lSwipeRefresh;
        // The refresh listener sits in SwipeRefreshLayout's private mListener field. Calling it
        // reflectively runs the same reload as a pull gesture, without needing one; it depends on
        // that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        StandIn.await(() -> list.getChildCount() == 2);

        assertEquals(List.of("г. Тюмень, ул. Примерная, д. 1, кв. 10", "г. Курган, ул. Образцовая, д. 2, кв. 5"),
                addresses(list));
        // Storage must also drop the account the server no longer lists, not just the on-screen
        // list.
        assertEquals(2, AppDelegate.getInstance().getStorage().getAllPersonalAccount().size());
    }

    @Test
    public void theSettingsControlSaysSoAndOpensSettings() {
        StandIn.signIn();
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, views whose text contains "Настройки" are collected.
        // found.get(0) throws if none does, failing the test.
        activity.getViewDataBinding().appBarSpot.findViewsWithText(found, "Настройки", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());

        // The click must start SettingsActivity; the started intent's component is compared by
        // class name.
        found.get(0).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
