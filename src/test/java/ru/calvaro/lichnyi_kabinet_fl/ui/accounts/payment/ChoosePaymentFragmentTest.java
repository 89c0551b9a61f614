/*
 * Exercises the payment choice shown under the accounts list, using the seeded server. The first
 * account has two tariff groups, listed as rows whose tap starts GroupItemActivity with the
 * account, the group code and a divisionOfServices flag. The third account row has a single group,
 * which opens ServicePaymentFragment in nav_container instead of starting anything. The last test
 * feeds stored tariffs straight into ChoosePaymentViewModel to check the order of groups when one
 * tariff has no group code.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountsActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.ServicePaymentFragment;

@RunWith(RobolectricTestRunner.class)
public class ChoosePaymentFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns whatever fragment is in nav_container now; it can be null or have no view before the
     * screen settles.
     */
    private static Fragment shown(AccountsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_container);
    }

    @Test
    public void severalGroupsAreListedAndATapOpensTheGroupScreen() {
        StandIn.signIn();
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        // Groups arrive from the server after setup, so it waits for the fragment, its view, and
        // exactly two group rows.
        StandIn.await(() -> shown(activity) instanceof ChoosePaymentFragment && shown(activity).getView() != null
                && ((LinearLayout) shown(activity).getView().findViewById(R.id.ll_groups)).getChildCount() == 2);
        View view = shown(activity).getView();
        LinearLayout groups = view.findViewById(R.id.ll_groups);

        // Groups by code, descending; the account has an overpayment (group 1).
        assertEquals("Электроснабжение, Взнос на капитальный ремонт",
                ((TextView) groups.getChildAt(0).findViewById(R.id.tv_group_services)).getText().toString());
        // The sub label becomes visible later than the rows, so it is awaited on its own.
        StandIn.await(() -> view.findViewById(R.id.tv_sub_label).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_header).getVisibility());

        // Row 0 holds group 2.
        groups.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5a1f0c2e-7d3b-4c6a-9e21-000000000001", started.getStringExtra("ARG_NUMBER_PERSONAL_ACCOUNT"));
        assertEquals(2, started.getIntExtra("ARG_GROUP_CODE", -1));
        // Group 2 holds a service that cannot be paid on its own, so it is paid as a total.
        assertFalse(started.getBooleanExtra("ARG_divisionOfServices", true));
    }

    @Test
    public void aSingleGroupOpensItsPaymentScreenInPlace() {
        StandIn.signIn();
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView accounts = activity.getViewDataBinding().rvAccounts;
        // Waits for all three account rows and for a first fragment, so the tap below replaces a
        // settled screen.
        StandIn.await(() -> accounts.getChildCount() == 3 && shown(activity) != null);

        // Row index 2 is the third account, the one with a single group.
        accounts.getChildAt(2).performClick();
        StandIn.await(() -> shown(activity) instanceof ServicePaymentFragment && shown(activity).getView() != null
                && ((RecyclerView) shown(activity).getView().findViewById(R.id.rv_tariffs)).getChildCount() == 2);

        // The header switches to the tapped account's name and address.
        assertEquals("Иванова Мария Петровна", activity.getViewDataBinding().tvFio.getText().toString());
        assertEquals("г. Курган, ул. Образцовая, д. 2, кв. 5", activity.getViewDataBinding().tvAddress.getText().toString());
        // Nothing was started, so the single group is shown in place rather than in
        // GroupItemActivity.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void aStoredTariffWithoutGroupCodeSortsLastInsteadOfCrashing() {
        StandIn.signIn();
        // The stand-in knows no such account, so the stored tariffs are grouped.
        String account = "no-such-account";
        // One tariff carries group code 1; the other never gets a group code, so its code stays
        // null.
        Tariff grouped = new Tariff();
        grouped.setAccountNumber(account);
        grouped.setServiceCode("1");
        grouped.setGroupCode(1);
        grouped.setDebt(10.0);
        Tariff ungrouped = new Tariff();
        ungrouped.setAccountNumber(account);
        ungrouped.setServiceCode("2");
        ungrouped.setDebt(20.0);
        AppDelegate.getInstance().getStorage().insertTariffList(Arrays.asList(grouped, ungrouped));

        // The view model is used without any fragment; its groups are built from the account
        // number set here and the stored tariffs.
        ChoosePaymentViewModel viewModel = new ChoosePaymentViewModel();
        viewModel.getNumberAccount().setValue(account);
        viewModel.getTariff(true);
        // getGroupList is filled asynchronously, so the looper is pumped until it has a value.
        StandIn.await(() -> viewModel.getGroupList().getValue() != null);

        // The keys are compared as an ordered list: group 1 first, and the tariff without a group
        // code under a null key last.
        assertEquals(Arrays.asList(1, null), new ArrayList<>(viewModel.getGroupList().getValue().keySet()));
    }
}
