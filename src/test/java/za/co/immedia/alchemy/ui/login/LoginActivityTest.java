/*
 * Tests drive cellphone sign-in against the backend from BackendRule. signIn builds LoginActivity
 * from the given intent, types the number and presses login. confirmCode, called after it, waits
 * for the OTP screen started for result and reads the code that the backend recorded for the
 * msisdn. It enters that code in an OtpActivity built from the same intent and passes the OTP
 * result back into the login screen. Tests then check the login screen's result, the user stored
 * by SettingsHelper, the next screen started and the backend's records or request counts.
 */
package za.co.immedia.alchemy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.onboarding.OnboardingActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh backend per test, with the app pointed at it through a system property.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A new SettingsHelper on each call reads whatever the app last stored.
     */
    private SettingsHelper settings() {
        return new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson());
    }

    /**
     * Building from the caller's intent lets extras such as the selected tab or the onboarding
     * flag reach LoginActivity.
     */
    private LoginActivity signIn(Intent start, String cellphoneNumber) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        ((EditText) login.findViewById(R.id.cellphone_edit_text)).setText(cellphoneNumber);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private Intent confirmCode(LoginActivity login, String msisdn) {
        // The OTP screen is only started after the backend answers, so this polls without
        // consuming the intent; the next line takes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent otpIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(OtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.otp_edit_text)).setText(backend.sms(msisdn).get("code").getAsString());
        otp.findViewById(R.id.verify_button).performClick();
        waitFor(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The two screens are built separately, so the OTP result is handed to the login screen by
        // hand, which then completes sign-in.
        shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        return otpIntent;
    }

    @Test
    public void signsInWithCellphoneNumberAndCode() {
        // SELECTED_TAB 2 must be forwarded unchanged to the OTP intent, as checked after
        // confirmation.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra(LoginActivity.SELECTED_TAB, 2);
        // Typed with spaces and a leading 0. The flow is expected to turn "082 123 4567" into the
        // msisdn 27821234567.
        LoginActivity login = signIn(start, "082 123 4567");

        Intent otpIntent = confirmCode(login, "27821234567");

        assertEquals(2, otpIntent.getIntExtra(LoginActivity.SELECTED_TAB, 0));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored token must match the one the backend holds for that user, with the login
        // provider recorded as "otp".
        assertEquals(backend.user("27821234567").get("accessToken").getAsString(), settings().getApplicationUser().accessToken);
        assertEquals("otp", settings().getApplicationUser().loginProvider);
    }

    @Test
    public void signUpFromTheFeatureTourContinuesToTheProfileStep() {
        // With the onboarding flag, a confirmed code leads on to the profile step instead of only
        // returning a result.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);
        LoginActivity login = signIn(start, "0831112222");

        confirmCode(login, "27831112222");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A number with no existing user ends with a user record created for it on the backend.
        assertEquals("27831112222", backend.user("27831112222").get("msisdn").getAsString());
    }

    @Test
    public void refusesAnEmptyOrInvalidNumber() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // An empty number is refused on the spot with the resource message, and no OTP is
        // requested.
        LoginActivity login = signIn(start, "");
        EditText cellphone = login.findViewById(R.id.cellphone_edit_text);
        assertEquals(login.getString(R.string.cellphone_validation_message), cellphone.getError().toString());
        assertEquals(0, backend.requests("POST", "/api/otp"));

        cellphone.setText("12345");
        login.findViewById(R.id.login_button).performClick();
        // For "12345" the error only appears after waiting, and its text is a literal rather than
        // the resource used for the empty case. No OTP screen is started.
        waitFor(() -> cellphone.getError() != null && "Please enter a valid cellphone number".contentEquals(cellphone.getError()));
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void aSignedInUserFromTheFeatureTourGoesStraightOn() {
        // A stored token is enough to count as signed in; no other user fields are set.
        ApplicationUser user = new ApplicationUser();
        user.accessToken = "access-1001";
        settings().setUser(user);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", true);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();

        // Already signed in, so the onboarding launch goes straight to the profile step without
        // asking for an OTP.
        assertEquals(OnboardingActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(0, backend.requests("POST", "/api/otp"));
    }
}
