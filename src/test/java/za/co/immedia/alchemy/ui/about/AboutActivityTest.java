/*
 * Starts the About screen through its full Robolectric lifecycle and checks its action bar title,
 * up option, version text and injected presenter. It then clicks each link view and reads back the
 * VIEW intent that the click started. The second test presses the toolbar's up button and expects
 * the screen to finish.
 */
package za.co.immedia.alchemy.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleVersionAndOpensTenantAndCompanyLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("About", actionBar.getTitle());
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is masked out and tested
        // for non-zero.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Version 4.00.018 (2012281340)",
                ((TextView) activity.findViewById(R.id.app_version_text_view)).getText().toString());
        // Fields filled by the About component through setupComponent.
        assertNotNull(activity.mAboutPresenter);

        activity.findViewById(R.id.tenant_instagram_image_view).performClick();
        assertEquals("https://www.instagram.com/thevoiceofthecape", nextUrl(activity));

        activity.findViewById(R.id.immedia_website_text_view).performClick();
        assertEquals("https://www.immedia.co.za", nextUrl(activity));
        activity.findViewById(R.id.immedia_facebook_image_view).performClick();
        assertEquals("https://www.facebook.com/immedia", nextUrl(activity));
    }

    @Test
    public void upArrowClosesTheScreen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, and the up arrow is expected to be
        // among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the intent of the
     * latest click in order. If no activity was started, the result is null and getAction throws
     * NullPointerException.
     */
    private static String nextUrl(AboutActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
