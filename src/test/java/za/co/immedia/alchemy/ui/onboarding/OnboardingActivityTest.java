/*
 * Tests cover the profile step that follows sign-up, against the backend from BackendRule.
 * openSignedIn stores a user holding only an access token and builds OnboardingActivity.
 * openLoadedProfile also waits until the name fetched for "access-1001" is shown, so edits are
 * made on a loaded profile. Tests then press continue or "update later". They check where the
 * screen goes and what the backend recorded for the user 27821234567, or how many PUT /api/profile
 * requests it received. A refused token and a missing user have their own cases.
 */
package za.co.immedia.alchemy.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.BackendRule;
import za.co.immedia.alchemy.ui.login.LoginFragment;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /**
     * A fresh backend per test, so saved profile edits don't carry into the next test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Only the token is stored; the screen fetches the profile itself from the backend.
     */
    private OnboardingActivity openSignedIn(String accessToken) {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = accessToken;
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
        return Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    }

    private OnboardingActivity openLoadedProfile() {
        OnboardingActivity activity = openSignedIn("access-1001");
        EditText name = activity.findViewById(R.id.username_edit_text);
        // Tests change fields only after this, once the fetched profile is on screen.
        waitFor(() -> "Amina Davids".contentEquals(name.getText()));
        return activity;
    }

    /**
     * Going home means HomeActivity is started and this screen finishes.
     */
    private void assertWentHome(OnboardingActivity activity) {
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesNameEmailAndFieldsThenGoesHome() {
        OnboardingActivity activity = openLoadedProfile();
        assertEquals(activity.getString(R.string.title_update_profile), activity.getTitle().toString());
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("Amina Jacobs");
        ((EditText) activity.findViewById(R.id.email_edit_text)).setText("amina@example.com");
        RecyclerView fields = activity.findViewById(R.id.recycler_view);
        ((EditText) fields.getChildAt(0)).setText("Athlone");

        // Saving is asynchronous, so the next step waits for the screen to finish before checking
        // the backend.
        activity.findViewById(R.id.continue_button).performClick();

        waitFor(activity::isFinishing);
        assertWentHome(activity);
        // The record behind "access-1001" is the user with msisdn 27821234567.
        JsonObject user = backend.user("27821234567");
        assertEquals("Amina Jacobs", user.get("fullName").getAsString());
        assertEquals("amina@example.com", user.get("email").getAsString());
        assertEquals("Athlone", user.getAsJsonObject("profileFieldValues").get("suburb").getAsString());
    }

    @Test
    public void refusesAnEmptyNameAndAnEmailWithoutAt() {
        OnboardingActivity activity = openLoadedProfile();
        TextInputLayout nameLayout = activity.findViewById(R.id.username_input_layout);
        TextInputLayout emailLayout = activity.findViewById(R.id.email_input_layout);

        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("");
        activity.findViewById(R.id.continue_button).performClick();
        // An empty name is flagged on the input layout as soon as continue is pressed.
        assertEquals(activity.getString(R.string.name_validation_message), nameLayout.getError().toString());

        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("Amina");
        ((EditText) activity.findViewById(R.id.email_edit_text)).setText("amina.example.com");
        activity.findViewById(R.id.continue_button).performClick();
        assertEquals(activity.getString(R.string.email_validation_message), emailLayout.getError().toString());

        // Running the main looper lets any posted work finish, so a request count of zero means no
        // save was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, backend.requests("PUT", "/api/profile"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateLaterGoesHomeWithoutSaving() {
        OnboardingActivity activity = openLoadedProfile();

        // "Update later" goes home at once, with no wait and no PUT.
        activity.findViewById(R.id.update_profile_later_text_view).performClick();

        assertWentHome(activity);
        assertEquals(0, backend.requests("PUT", "/api/profile"));
    }

    @Test
    public void showsTheBackendsRefusalInADialog() {
        // The backend refuses this token when the profile is fetched, and the refusal text appears
        // in a CustomDialog tagged with its simple class name.
        OnboardingActivity activity = openSignedIn("expired-token");

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getSimpleName()) != null);
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getSimpleName());
        assertEquals("Authorization has been denied for this request.",
                ((android.widget.TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        // No user is stored, and idling lets the pending fragment transaction commit before the
        // container is checked.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.base_settings_container);
        // A signed-out user gets the login fragment inside this screen instead of the profile
        // form.
        assertTrue(shown instanceof LoginFragment);
    }
}
