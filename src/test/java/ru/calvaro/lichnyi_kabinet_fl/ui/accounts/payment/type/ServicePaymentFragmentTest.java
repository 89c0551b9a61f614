/*
 * Pays for services through ServicePaymentFragment under different regions and payment schemes,
 * and checks both the page the app opens and the order the server recorded. Sums are typed into
 * tariff rows by service code, the pay button is pressed, a pay type is chosen in the dialog, and
 * the test waits for the ACTION_VIEW intent that opens the pay page. PaymentScreens.lastOrder then
 * shows which services, sum, group, pay type and account were sent. The last test stops at the
 * e-mail confirmation that sveNT shows before any pay type.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.databinding.PaymentTariffItemBinding;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountsActivity;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity;

@RunWith(RobolectricTestRunner.class)
public class ServicePaymentFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Types the sum into the row of that service. */
    private static void type(View screen, String serviceCode, String sum) {
        RecyclerView rows = screen.findViewById(R.id.rv_tariffs);
        for (int i = 0; i < rows.getChildCount(); i++) {
            PaymentTariffItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (row.getTariff().getServiceCode().equals(serviceCode))
                row.etValue.setText(sum);
        }
    }

    private static Intent awaitPayPage(Activity activity) {
        // peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
        // then consumes it.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void uralsbytLeavesOutServicesNotAllowedForPaymentAndOpensThePayPage() throws Exception {
        StandIn.signIn();
        // Replaces the test region with che while keeping the stored session. StandIn serves the
        // provider's host names on 443 through the hosts file, so che's URLs still reach it.
        Region.setCurrent(Region.che.getHostCode());
        // In this region every group is paid per service, group 2 too.
        GroupItemActivity group = PaymentScreens.openGroup(0);
        View screen = PaymentScreens.screen(group);
        StandIn.await(() -> ((RecyclerView) screen.findViewById(R.id.rv_tariffs)).getChildCount() == 2);

        // Both rows get sums, but only 201 is sent: the order's sum is 100, with 202's 50 left
        // out.
        type(screen, "201", "100");
        type(screen, "202", "50");
        screen.findViewById(R.id.btn_pay).performClick();
        // The first entry of the pay-type dialog.
        PaymentScreens.choosePayType(0);

        Intent page = awaitPayPage(group);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The pay page is a URL built from the order id the server returned.
        assertTrue(page.getDataString(), page.getDataString().startsWith(
                "https://cabinet.center-f.example/payment/merchants/payment_ru.html?mdOrder=order-"));
        JSONObject order = PaymentScreens.lastOrder();
        JSONArray tariffs = order.getJSONArray("tariffs");
        assertEquals(1, tariffs.length());
        assertEquals("201", tariffs.getJSONObject(0).getString("serviceCode"));
        assertEquals(100.0, order.getDouble("sum"), 0.001);
        // Group 2 is the group of row 0, which openGroup tapped.
        assertEquals(2, order.getInt("groupCode"));
    }

    @Test
    public void newSchemeSendsOnlyPositiveSumsOfServicesPayableAlone() throws Exception {
        StandIn.signIn();
        AccountsActivity main = PaymentScreens.mainScreenWithGroups();
        // The second account's single group is shown in place of the choice.
        main.getViewDataBinding().rvAccounts.getChildAt(2).performClick();
        // Waits for ServicePaymentFragment to replace the choice and show its two tariff rows.
        StandIn.await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
            return f instanceof ServicePaymentFragment && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rv_tariffs)).getChildCount() == 2;
        });
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.nav_container).getView();

        // 302 is paid only with its group in the new scheme, 301 has no sum: nothing to pay.
        type(screen, "302", "40");
        screen.findViewById(R.id.btn_pay).performClick();
        // One looper pass lets any dialog appear. None shows, so no payment was started for 302
        // alone.
        StandIn.await(() -> true);
        assertNull(PaymentScreens.shownDialog());

        // 302 still holds 40, yet the order holds only 301, for a sum of 120.5.
        type(screen, "301", "120.5");
        screen.findViewById(R.id.btn_pay).performClick();
        // Entry 1 is recorded as payType 1 in the order.
        PaymentScreens.choosePayType(1);

        awaitPayPage(main);
        JSONObject order = PaymentScreens.lastOrder();
        JSONArray tariffs = order.getJSONArray("tariffs");
        assertEquals(1, tariffs.length());
        assertEquals("301", tariffs.getJSONObject(0).getString("serviceCode"));
        assertEquals(120.5, order.getDouble("sum"), 0.001);
        assertEquals(1, order.getInt("payType"));
        // The order belongs to the second seeded account, the one whose row was tapped.
        assertEquals("5a1f0c2e-7d3b-4c6a-9e21-000000000002", order.getString("account"));
    }

    @Test
    public void sveNtConfirmsTheEmailBeforeThePayType() {
        StandIn.signIn();
        // openGroup(1) taps row 1, which holds group 1.
        Region.setCurrent(Region.sveNT.getHostCode());
        // Group 1 is paid per service here.
        View screen = PaymentScreens.screen(PaymentScreens.openGroup(1));
        StandIn.await(() -> ((RecyclerView) screen.findViewById(R.id.rv_tariffs)).getChildCount() == 3);

        // No sums are typed; the click still shows a dialog first.
        screen.findViewById(R.id.btn_pay).performClick();
        AlertDialog confirm = PaymentScreens.awaitDialog();
        assertTrue(PaymentScreens.message(confirm).contains("user@example.com"));
        // The dialog carries the seeded user's e-mail and has no list, so it is the confirmation
        // and not the pay-type choice.
        assertNull(confirm.getListView());
    }
}
