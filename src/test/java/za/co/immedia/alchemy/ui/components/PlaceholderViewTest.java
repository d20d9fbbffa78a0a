/*
 * Builds PlaceholderView in a themed activity and checks what it shows in several cases. One view
 * is built from custom attributes. Another starts with no attributes and then switches to a
 * preset. A third goes from the loading state to the server error state, checking the title's
 * visibility, its text and the icon's tint each time.
 */
package za.co.immedia.alchemy.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.R;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity that serves as each view's context gets the app theme before any view is
        // built.
        activity.setTheme(R.style.AppTheme);
    }

    private static String text(PlaceholderView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsIconTitleAndMessageFromItsAttributes() {
        // Supplies the three custom attributes as a layout would, with the icon as a drawable
        // reference.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.phIcon, "@drawable/ic_no_content")
                .addAttribute(R.attr.phTitle, "Nothing yet")
                .addAttribute(R.attr.phMessage, "Add an item to your playlist")
                .build();

        PlaceholderView view = new PlaceholderView(activity, attrs);

        assertNotNull(((ImageView) view.findViewById(R.id.icon_image_view)).getDrawable());
        assertEquals("Nothing yet", text(view, R.id.title_text_view));
        assertEquals("Add an item to your playlist", text(view, R.id.subtitle_text_view));
    }

    @Test
    public void presetShowsItsTitleAfterAnEmptyTitleHidIt() {
        // With no attributes, no title is given, so the title starts hidden.
        PlaceholderView view = new PlaceholderView(activity, null);
        TextView title = view.findViewById(R.id.title_text_view);
        assertEquals(View.GONE, title.getVisibility());

        // The preset must both set the text and make the title visible again.
        view.setNoResultsFound();

        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("No content found", title.getText().toString());
    }

    @Test
    public void serverErrorClearsTheLoadingTint() {
        PlaceholderView view = new PlaceholderView(activity, null);
        ImageView icon = view.findViewById(R.id.icon_image_view);
        view.setFetchingContent();
        // The loading state leaves a tint on the icon, and the server error state must remove it,
        // leaving null.
        assertNotNull(icon.getImageTintList());

        view.setServerError();

        assertNull(icon.getImageTintList());
        assertEquals("Oops", text(view, R.id.title_text_view));
    }
}
