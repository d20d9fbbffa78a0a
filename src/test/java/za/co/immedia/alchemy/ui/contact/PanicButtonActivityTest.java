/*
 * Robolectric tests drive the panic-button screen against the backend served by the
 * ServicesBackend rule. Each test signs in, or doesn't, before the screen is built. Every step
 * polls the status label with waitFor until it matches a string resource, because the screen loads
 * and sends requests asynchronously. Each test then checks the screen and either the backend's
 * "panicAlerts" state or its log of received requests. The first test reaches the screen from the
 * home menu, so the panic activity is built from the intent that HomeActivity started.
 */
package za.co.immedia.alchemy.ui.contact;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ServicesBackend;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

@RunWith(RobolectricTestRunner.class)
public class PanicButtonActivityTest {
    /**
     * As a JUnit rule, a fresh backend is served for each test, and signIn sets the access token
     * the app will send.
     */
    @Rule
    public ServicesBackend server = new ServicesBackend();

    /**
     * Reassigned within a test; status() always reads the instance held at the time, so later
     * polls follow the newest screen.
     */
    private PanicButtonActivity activity;

    /**
     * Returns the label as a String so that equals can compare it with a resource string.
     */
    private String status() {
        return ((TextView) activity.findViewById(R.id.panic_status_text)).getText().toString();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void activatesChecksAndCancelsThePanicAlert() {
        // With this token the assertions below expect the raised alert under the key "1001".
        server.signIn("access-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_panic_button);
        // The menu click only records the started intent, so building the screen from it gives
        // PanicButtonActivity whatever extras home passed.
        Intent started = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(PanicButtonActivity.class, started).setup().get();
        // Waiting for the initial status ensures the first load has finished before the button is
        // pressed.
        waitFor(() -> status().equals(text(R.string.panic_status_inactive)));

        activity.findViewById(R.id.panic_activate_button).performClick();
        waitFor(() -> status().equals(text(R.string.panic_status_active)));
        assertTrue(server.backend.state().getAsJsonObject("panicAlerts").has("1001"));
        // While an alert is active the activate button stays disabled.
        assertFalse(activity.findViewById(R.id.panic_activate_button).isEnabled());

        // A new screen reads the raised alert back from the backend.
        activity = Robolectric.buildActivity(PanicButtonActivity.class).setup().get();
        waitFor(() -> status().equals(text(R.string.panic_status_active)));

        // Cancelling must remove the "1001" key from the backend state, as the assertion after the
        // wait checks.
        activity.findViewById(R.id.panic_cancel_button).performClick();
        waitFor(() -> status().equals(text(R.string.panic_status_inactive)));
        assertFalse(server.backend.state().getAsJsonObject("panicAlerts").has("1001"));
    }

    @Test
    public void showsTheBackendErrorWhenTheAlertCannotBeRaised() {
        // The backend refuses this token, so the initial status settles on unknown instead of
        // inactive.
        server.signIn("expired-token");
        activity = Robolectric.buildActivity(PanicButtonActivity.class).setup().get();
        waitFor(() -> status().equals(text(R.string.panic_status_unknown)));

        activity.findViewById(R.id.panic_activate_button).performClick();
        // The failure shows in a dialog whose message is the backend's HTTP status line.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("401 Unauthorized", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A refused request leaves the alert table empty.
        assertEquals(0, server.backend.state().getAsJsonObject("panicAlerts").size());
        // The action is back to none once the request has failed.
        assertEquals(0, activity.mPanicButtonPresenter.getCurrentAction());
    }

    @Test
    public void asksASignedOutUserToSignInAndSendsNothing() {
        // No signIn call here, so there is no token, and the sign-in prompt is already shown when
        // setup returns, without waiting.
        activity = Robolectric.buildActivity(PanicButtonActivity.class).setup().get();
        assertEquals(text(R.string.panic_sign_in_required), status());
        assertFalse(activity.findViewById(R.id.panic_activate_button).isEnabled());
        // Counts only requests to /api/panic, which shows that nothing was sent for the alert.
        assertEquals(0, server.backend.received().stream().filter(r -> r.path.equals("/api/panic")).count());
    }
}
