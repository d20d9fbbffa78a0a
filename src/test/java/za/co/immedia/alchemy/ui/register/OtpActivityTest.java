/*
 * Robolectric tests run OtpActivity against the BackendRule server. sendCode plants the code and
 * message the backend holds for the test number. The activity gets the code in one of three ways:
 * from an SMS Retriever broadcast, typed by the user, or, in update-profile mode, by requesting it
 * itself. assertVerified checks that the activity finishes with RESULT_OK and isOtpVerified set,
 * and that the backend user's access token is stored.
 */
package za.co.immedia.alchemy.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.login.BackendRule;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private Intent otpIntent() {
        // The number is passed in local form while backend state is keyed by the 27-prefixed form.
        // These tests only pass if the activity sends the number in that form.
        return new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra(OtpActivity.ARG_EXTRA_CELLPHONE_NUMBER, "0821234567");
    }

    /** The code the user was sent, as the backend would have sent it. */
    private String sendCode(String code) {
        JsonObject sms = new JsonObject();
        sms.addProperty("code", code);
        sms.addProperty("message", "Your The Voice of the Cape code is " + code);
        JsonObject otps = new JsonObject();
        otps.add("27821234567", sms);
        // Adding "otps" replaces any earlier entry of that name in the backend state.
        backend.backend.state().add("otps", otps);
        return sms.get("message").getAsString();
    }

    private void assertVerified(OtpActivity otp) {
        // Finishing follows an asynchronous verify call, so the test waits for it before reading
        // the result.
        waitFor(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(shadowOf(otp).getResultIntent().getBooleanExtra("isOtpVerified", false));
        // The stored token must be the one the backend holds for this user, proving the login
        // response was saved.
        assertEquals(backend.user("27821234567").get("accessToken").getAsString(),
                new SettingsHelper(otp, new Gson()).getApplicationUser().accessToken);
    }

    @Test
    public void readsTheCodeFromTheSms() {
        String message = sendCode("246810");
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent()).setup().get();
        assertEquals(otp.getString(R.string.title_confirm_identity), ((android.widget.TextView) otp.findViewById(R.id.tv_title)).getText().toString());

        // Only the full message text arrives, so the activity must extract the code from it.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));

        assertVerified(otp);
    }

    @Test
    public void refusesAWrongCode() {
        sendCode("246810");
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent()).setup().get();
        EditText code = otp.findViewById(R.id.otp_edit_text);
        code.setText("135790");
        otp.findViewById(R.id.verify_button).performClick();

        // The error appears only after the backend replies. The activity must stay open and store
        // no user.
        waitFor(() -> code.getError() != null);
        assertEquals("The code is not correct", code.getError().toString());
        assertFalse(otp.isFinishing());
        assertNull(new SettingsHelper(otp, new Gson()).getApplicationUser());
    }

    @Test
    public void updateProfileVariantSendsTheCodeFirst() {
        Intent intent = otpIntent().putExtra("za.co.immedia.alchemy.intent.argument.update.profile", true);
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        // In update-profile mode the activity requests a code on start. The test reads it from
        // backend state once it exists.
        waitFor(() -> backend.sms("27821234567") != null);

        ((EditText) otp.findViewById(R.id.otp_edit_text)).setText(backend.sms("27821234567").get("code").getAsString());
        otp.findViewById(R.id.verify_button).performClick();

        assertVerified(otp);
    }
}
