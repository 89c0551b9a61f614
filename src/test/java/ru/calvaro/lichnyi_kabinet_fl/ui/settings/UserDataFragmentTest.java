/*
 * Tests the user data screen, which opens directly when settings starts with openUserData true.
 * setUp waits until the email field has been filled. To change the email or phone, the test types
 * a value and taps the button; answerCode then finds the code dialog's input, enters the code
 * StandIn.lastCode reports or a different one, and confirms. Each test reads the user data back
 * from the API to see whether the change took effect.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings;

import java.io.IOException;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.testing.StandIn;
import ru.calvaro.lichnyi_kabinet_fl.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UserDataFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private View screen;
    private TextInputLayout email;
    private TextInputLayout phone;

    @Before
    public void setUp() {
        StandIn.signIn();
        screen = Screens.shown(Screens.startSettings(true)).requireView();
        email = screen.findViewById(R.id.il_email);
        phone = screen.findViewById(R.id.il_phone);
        // Waits for the contacts to load, so the assertions and edits below act on the filled
        // fields.
        StandIn.await(() -> email.getEditText().length() > 0);
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null when
     * there is none. The code dialog's input is found by its type, not by an id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Waits for the code dialog and answers it with the issued code or a wrong one. */
    private static void answerCode(boolean issued) throws Exception {
        // Requires a dialog that is showing and has an input, so an earlier dialog with only a
        // message does not count as the code prompt.
        StandIn.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        String code = StandIn.lastCode();
        // The wrong answer is 000000, or 111111 when the issued code happens to be 000000, so it
        // can never match by chance.
        editText(ask.getWindow().getDecorView()).setText(issued ? code : code.equals("000000") ? "111111" : "000000");
        Screens.confirm(ask);
    }

    private static String serverEmail() {
        return ApiUtils.getApi().getUserData().blockingGet().getEmail();
    }

    @Test
    public void showsContactsAndChangesTheEmailWithTheIssuedCode() throws Exception {
        assertEquals("user@example.com", email.getEditText().getText().toString());
        assertEquals("79990000000", phone.getEditText().getText().toString());

        email.getEditText().setText("new@example.com");
        screen.findViewById(R.id.btn_change_email).performClick();
        answerCode(true);
        // Success is judged by the email the API returns, not by the field's text.
        StandIn.await(() -> "new@example.com".equals(serverEmail()));
    }

    @Test
    public void refusesAWrongCode() throws Exception {
        email.getEditText().setText("new@example.com");
        screen.findViewById(R.id.btn_change_email).performClick();
        answerCode(false);
        Screens.awaitDialog("Неверный код подтверждения");
        // After a wrong code the email from the API must still be the one the screen showed at
        // start.
        assertEquals("user@example.com", serverEmail());
    }

    @Test
    public void refusesAnEmptyOrMalformedEmailWithoutARequest() throws Exception {
        email.getEditText().setText("");
        screen.findViewById(R.id.btn_change_email).performClick();
        // Both errors are set in the field when the button is tapped.
        assertEquals("Введите e-mail", String.valueOf(email.getError()));

        email.getEditText().setText("user@");
        screen.findViewById(R.id.btn_change_email).performClick();
        assertEquals("Неверный e-mail", String.valueOf(email.getError()));
        // Lets pending work run, then expects StandIn.lastCode to throw IOException because no
        // code exists; reaching fail means a request for a code was sent.
        StandIn.await(() -> true);
        try {
            StandIn.lastCode();
            fail("a code was issued");
        } catch (IOException expected) {
        }
    }

    @Test
    public void phoneIsSentAsDigitsOnly() throws Exception {
        // The test types spaces, brackets, a plus and dashes; the stored phone is expected to be
        // the digits alone.
        phone.getEditText().setText("+7 (999) 111-22-33");
        screen.findViewById(R.id.btn_change_phone).performClick();
        answerCode(true);
        StandIn.await(() -> "79991112233".equals(ApiUtils.getApi().getUserData().blockingGet().getPhone()));
    }
}
