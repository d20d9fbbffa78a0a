/*
 * Checks the news detail screen against a backend started fresh in setUp and stopped in tearDown.
 * The test hosts the fragment for article n1 in a bare activity and waits for its related list to
 * fill. It then reads text from the title and from each related row. Finally it taps the first row
 * and waits until the fragment in the container shows that article's title.
 */
package za.co.immedia.alchemy.ondemand.ui;

import static org.junit.Assert.assertEquals;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.mix.MixTestSupport;
import za.co.immedia.stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Finds the view by id under the given root and reads its text. A view of another type throws
     * ClassCastException, and a missing view throws NullPointerException at getText.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRelatedArticlesWithTheirCategoryAndOpensOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, NewsDetailFragment.Companion.newInstance("n1")).commitNow();
        View view = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        RecyclerView related = view.findViewById(R.id.news_detail_related);

        // Rows arrive asynchronously, so the test waits for exactly two children before reading
        // them. The second row's category text must be empty.
        await(() -> related.getChildCount() == 2);
        assertEquals("Taxi strike ends", text(view, R.id.news_detail_title));
        assertEquals("Routes reopen", text(related.getChildAt(0), R.id.tv_news_title));
        assertEquals("Transport", text(related.getChildAt(0), R.id.tv_category));
        assertEquals("", text(related.getChildAt(1), R.id.tv_category));

        related.getChildAt(0).performClick();
        // The click replaces the fragment in the container, so each poll looks the container up
        // again. getView can still be null while the replacement is being created, which the null
        // check allows for.
        await(() -> {
            View shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
            return shown != null && text(shown, R.id.news_detail_title).equals("Routes reopen");
        });
    }
}
