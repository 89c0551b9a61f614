/*
 * Drives the total-payment screen of a payment group under Robolectric, with the StandIn rule
 * serving the app's requests. Each test signs in first. It then reaches the screen in one of two
 * ways: totalScreen opens list position 0 through PaymentScreens and waits until the sum field is
 * prefilled, and openDirectly starts GroupItemActivity from an intent for a given account and
 * group code. Checks read views, the dialog PaymentScreens finds shown, the next activity started
 * from the screen's activity, or the last order PaymentScreens recorded as sent.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.PaymentScreens.ACCOUNT_1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.databinding.TotalPaymentBinding;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.GroupItemActivity;

@RunWith(RobolectricTestRunner.class)
public class TotalPaymentFragmentTest {

    /**
     * JUnit applies this rule around every test; the static StandIn helpers used below (signIn,
     * await, ADDRESS, HTTP_PORT) belong to the same class.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Exact visible text of the link that opens the paper-receipt refusal dialog; tests find that
     * view by this text, so it must match the layout.
     */
    private static final String REFUSE = "Отказаться от бумажной квитанции ЖКХ";

    /** Group 2 of the first account, which is paid as a total. */
    private static View totalScreen() {
        // openGroup takes a list position, not a group code: position 0 here is the group whose
        // order later carries groupCode 2.
        View screen = PaymentScreens.screen(PaymentScreens.openGroup(0));
        // The sum field is reached through the binding's ilCode text input layout rather than by
        // view id.
        EditText sum = ((TotalPaymentBinding) DataBindingUtil.getBinding(screen)).ilCode.getEditText();
        // Prefilled with the group's debts: 845.60 + 410.00.
        StandIn.await(() -> "1255.60".equals(sum.getText().toString()));
        // The await has finished only once the field reads the summed debts, so callers start from
        // a screen whose data has loaded.
        return screen;
    }

    /**
     * Starts the activity straight from an account and group code, without going through the
     * accounts list; the false argument is passed to newIntent as it stands.
     */
    private static View openDirectly(String account, int groupCode) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = GroupItemActivity.Companion.newIntent(context, account, false, groupCode);
        // setup() runs the activity through create, start, resume and visible, so the returned
        // view is already attached and laid out.
        return PaymentScreens.screen(Robolectric.buildActivity(GroupItemActivity.class, intent).setup().get());
    }

    @Test
    public void refusesAnEmptySumAndSendsTheTypedOne() throws Exception {
        StandIn.signIn();
        View screen = totalScreen();
        TotalPaymentBinding binding = DataBindingUtil.getBinding(screen);
        EditText sum = binding.ilCode.getEditText();

        // An empty sum is caught before any request: the field shows the required-field error and
        // no dialog opens.
        sum.setText("");
        screen.findViewById(R.id.btn_pay).performClick();
        StandIn.await(() -> "Заполните поле".equals(String.valueOf(binding.ilCode.getError())));
        assertNull(PaymentScreens.shownDialog());

        // 300 passes the local check; the pay button then opens the pay-type list, item 0 is
        // chosen, and the test waits until an activity is started.
        sum.setText("300");
        screen.findViewById(R.id.btn_pay).performClick();
        PaymentScreens.choosePayType(0);
        StandIn.await(() -> shadowOf((Activity) screen.getContext()).peekNextStartedActivity() != null);

        // The order carries the typed 300 rather than the prefilled 1255.60, no tariffs because
        // the whole group is paid as one sum, and group code 2.
        JSONObject order = PaymentScreens.lastOrder();
        assertEquals(300.0, order.getDouble("sum"), 0.001);
        assertTrue(order.isNull("tariffs"));
        assertEquals(2, order.getInt("groupCode"));
    }

    @Test
    public void anOrderTheServerRefusesShowsItsMessage() {
        StandIn.signIn();
        View screen = totalScreen();
        ((TotalPaymentBinding) DataBindingUtil.getBinding(screen)).ilCode.getEditText().setText("0");

        // A sum of 0 is not empty, so it passes the local check and reaches the server; the
        // server's refusal text appears in a dialog and no activity is started.
        screen.findViewById(R.id.btn_pay).performClick();
        PaymentScreens.choosePayType(0);

        assertEquals("Сумма к оплате должна быть больше нуля", PaymentScreens.message(PaymentScreens.awaitDialog()));
        assertNull(shadowOf((Activity) screen.getContext()).getNextStartedActivity());
    }

    @Test
    public void sveNtConfirmsTheEmailBeforeThePayType() {
        StandIn.signIn();
        // Region sveNT adds an email confirmation before the pay-type list; the confirm dialog has
        // no list view while the pay-type dialog has one, which is how the two are told apart.
        Region.setCurrent(Region.sveNT.getHostCode());
        View screen = totalScreen();

        screen.findViewById(R.id.btn_pay).performClick();
        AlertDialog confirm = PaymentScreens.awaitDialog();
        assertTrue(PaymentScreens.message(confirm).contains("user@example.com"));
        assertNull(confirm.getListView());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog payType = PaymentScreens.awaitDialog();
        assertNotNull(payType.getListView());
    }

    @Test
    public void groupScreenScrollsToThePayButtonAndThePaperReceiptLink() {
        StandIn.signIn();
        // On Robolectric's default screen, 320×470 dp, both lie below the edge at first.
        View screen = totalScreen();
        for (View control : new View[] {screen.findViewById(R.id.btn_pay), PaymentScreens.text(screen, REFUSE)}) {
            // With immediate set to true, the scrolling parents are asked to bring the whole
            // control into view at once, without animating.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            StandIn.await(() -> true);
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible; an equal
            // height means the control is not clipped at the top or bottom.
            assertTrue(control.getGlobalVisibleRect(shown));
            assertEquals(control.getHeight(), shown.height());
        }
    }

    @Test
    public void paperReceiptRefusalNeedsAValidEmailThenShowsItsDate() {
        StandIn.signIn();
        View screen = totalScreen();
        // Before any refusal, the receive-again text is absent; it appears only once a refusal has
        // been stored.
        assertNull(PaymentScreens.text(screen, "Получать рассылку бумажной квитанции ЖКХ"));

        PaymentScreens.text(screen, REFUSE).performClick();
        AlertDialog dialog = PaymentScreens.awaitDialog();
        EditText email = PaymentScreens.find(dialog.getWindow().getDecorView(), TextInputLayout.class).getEditText();
        // The dialog's email field is prefilled with the signed-in user's address.
        assertEquals("user@example.com", email.getText().toString());
        // An address without @ is refused with an error dialog, which is dismissed before the link
        // is tapped again.
        email.setText("user-at-example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Неверный адрес электронной почты", PaymentScreens.message(PaymentScreens.awaitDialog()));
        PaymentScreens.shownDialog().dismiss();

        PaymentScreens.text(screen, REFUSE).performClick();
        dialog = PaymentScreens.awaitDialog();
        PaymentScreens.find(dialog.getWindow().getDecorView(), TextInputLayout.class).getEditText().setText("me@example.com");
        // A valid address is accepted, after which the screen replaces the refusal link with the
        // receive-again text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandIn.await(() -> PaymentScreens.text(screen, "Получать рассылку бумажной квитанции ЖКХ") != null);
        TextView refused = PaymentScreens.text(screen, "Получать рассылку бумажной квитанции ЖКХ");
        // The date label follows the refusal text.
        ViewGroup parent = (ViewGroup) refused.getParent();
        // The date is read as the next sibling of the refusal text, so the layout must keep the
        // two adjacent; the date must be visible, non-empty and wrapped in parentheses.
        TextView date = (TextView) parent.getChildAt(parent.indexOfChild(refused) + 1);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertTrue(date.getText().toString(), date.getText().toString().matches("\\(.+\\)"));
    }

    @Test
    public void paperReceiptDialogOpensEmptyForAUserWithoutEmail() throws Exception {
        StandIn.signIn();
        // setContacts given only a phone leaves the user without an email before the screen loads,
        // so the dialog's field opens empty.
        new URL("http://" + StandIn.ADDRESS + ":" + StandIn.HTTP_PORT + "/stand-in/setContacts?phone=79990000000")
                .openStream().close();
        View screen = totalScreen();

        PaymentScreens.text(screen, REFUSE).performClick();
        AlertDialog dialog = PaymentScreens.awaitDialog();
        assertEquals("", PaymentScreens.find(dialog.getWindow().getDecorView(), TextInputLayout.class)
                .getEditText().getText().toString());
    }

    @Test
    public void receiptIsSavedAsPdfAndOpened() throws Exception {
        StandIn.signIn();
        // Region che is set before the screen opens; the receipt link is tapped, and the test
        // waits until a viewer activity is started.
        Region.setCurrent(Region.che.getHostCode());
        View screen = openDirectly(ACCOUNT_1, 1);
        Activity activity = (Activity) screen.getContext();

        PaymentScreens.text(screen, "Скачать квитанцию").performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF is written under the cache's docs folder; exactly one file must be there, and
        // the viewer's URI must end with that file's name.
        File[] saved = new File(activity.getCacheDir(), "docs").listFiles();
        assertEquals(1, saved.length);
        assertTrue(viewer.getDataString().endsWith("/" + saved[0].getName()));
        // ISO-8859-1 maps each byte to one char, so startsWith checks the raw %PDF signature of
        // the saved bytes.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void receiptOfAnAccountWithoutChargesShowsTheServerMessage() {
        StandIn.signIn();
        Region.setCurrent(Region.che.getHostCode());
        // An account without charges makes the download show the server's message, which names the
        // displayed account number, and nothing is started.
        View screen = openDirectly("5a1f0c2e-7d3b-4c6a-9e21-000000000003", 1);

        PaymentScreens.text(screen, "Скачать квитанцию").performClick();
        assertEquals("По лицевому счёту 660300000003 нет начислений", PaymentScreens.message(PaymentScreens.awaitDialog()));
        assertNull(shadowOf((Activity) screen.getContext()).getNextStartedActivity());
    }

    @Test
    public void overpaymentShowsItsTexts() {
        StandIn.signIn();
        // The main screen with its groups is loaded before group 1 is opened directly.
        PaymentScreens.mainScreenWithGroups();
        // Group 1 holds an overpayment.
        View screen = openDirectly(ACCOUNT_1, 1);
        // Waits for the any-amount hint, then expects both overpayment texts shown and the
        // charges-based text hidden.
        StandIn.await(() -> PaymentScreens.text(screen, "Вы можете внести любую сумму").isShown());

        assertTrue(PaymentScreens.text(screen, "По лицевому счёту есть переплата").isShown());
        assertTrue(PaymentScreens.text(screen, "Переплата будет учтена при следующем начислении").isShown());
        assertFalse(PaymentScreens.text(screen, "Сумма к оплате рассчитана по начислениям").isShown());
    }
}
