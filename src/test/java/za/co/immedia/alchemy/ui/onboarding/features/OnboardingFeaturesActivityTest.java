/*
 * Tests cover the feature tour in both forms. open builds the screen with the onboarding flag set
 * or cleared. With the flag the tour has four pages, a Skip label and a sign-up button; without it
 * the welcome page is left out, leaving three, the label reads Done and the sign-up button is
 * gone. Chevron clicks move the pager. Each page sets the container's background colour, which
 * background() reads and colour() resolves for comparison. The ends of the tour hide the chevron
 * pointing past them.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFeaturesActivityTest {

    /**
     * The same extra key that HomeActivity and LoginActivity pass and read.
     */
    private static final String LAUNCHED_FROM_ONBOARDING = "za.co.immedia.alchemy.intent.argument.launched.from.onboarding";

    private OnboardingFeaturesActivity open(boolean launchedFromOnboarding) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingFeaturesActivity.class)
                .putExtra(LAUNCHED_FROM_ONBOARDING, launchedFromOnboarding);
        return Robolectric.buildActivity(OnboardingFeaturesActivity.class, intent).setup().get();
    }

    /**
     * Casts to ColorDrawable, so the container's background is expected to be a plain colour.
     */
    private int background(OnboardingFeaturesActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.activity_onboarding_background_container).getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to its ARGB int, so it compares with ColorDrawable.getColor.
     */
    private int colour(int resource) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), resource);
    }

    @Test
    public void pagesWithColoursAndChevronsThenSignsUp() {
        OnboardingFeaturesActivity activity = open(true);
        ViewPager pager = activity.findViewById(R.id.activity_onboarding_view_pager);
        View left = activity.findViewById(R.id.chevron_left);
        View right = activity.findViewById(R.id.chevron_right);
        // Four pages with the flag, against three without it in the next test.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.text_onboarding_skip), ((TextView) activity.findViewById(R.id.skip_text_view)).getText().toString());
        Button signUp = activity.findViewById(R.id.sign_up_button);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        assertEquals(activity.getString(R.string.sign_me_up), signUp.getText().toString());

        // From page 0 one click reaches page 1, with the live colour and both chevrons showing.
        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(colour(R.color.onboarding_feature_live), background(activity));
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // Three clicks from page 1 would reach 4, but the last index is 3, so the pager stays on
        // page 3 and the right chevron is hidden.
        right.performClick();
        right.performClick();
        right.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(colour(R.color.onboarding_feature_chat), background(activity));
        assertEquals(View.INVISIBLE, right.getVisibility());

        // Jumps back to page 1 without animation, so one left click lands on page 0 with the
        // welcome colour and the left chevron hidden.
        pager.setCurrentItem(1, false);
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(colour(R.color.onboarding_feature_welcome), background(activity));
        assertEquals(View.INVISIBLE, left.getVisibility());

        // Sign-up starts LoginActivity with the flag still set and finishes the tour.
        signUp.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LAUNCHED_FROM_ONBOARDING, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsideOnboardingLeavesOutTheWelcomeAndOnlyCloses() {
        OnboardingFeaturesActivity activity = open(false);
        ViewPager pager = activity.findViewById(R.id.activity_onboarding_view_pager);
        // Without the flag the welcome page is left out, leaving three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_up_button).getVisibility());
        TextView done = activity.findViewById(R.id.skip_text_view);
        assertEquals(activity.getString(R.string.done), done.getText().toString());

        // Done only closes the tour; no screen is started.
        done.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipDuringOnboardingGoesHome() {
        ApplicationUser user = new ApplicationUser();
        user.accessToken = "access-1001";
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
        OnboardingFeaturesActivity activity = open(true);
        // With a stored token the sign-up button shows the signed-in start label.
        assertEquals(activity.getString(R.string.button_start_logged_in), ((Button) activity.findViewById(R.id.sign_up_button)).getText().toString());

        // Skip in the onboarding form starts HomeActivity and finishes the tour.
        activity.findViewById(R.id.skip_text_view).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
