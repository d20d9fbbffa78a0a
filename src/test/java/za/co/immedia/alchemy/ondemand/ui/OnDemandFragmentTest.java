/*
 * Drives the on-demand screen for feed 4 as a signed-in user against a per-test backend. The test
 * waits for two category tabs and rebuilds the first page's fragment tag to reach its list. It
 * checks the single row, then clicks that row twice. After each click it polls the backend's mix
 * reactions array, which should go from one entry back to zero. The array is fetched once from
 * backend.state() and then polled, so the test relies on it reflecting later changes.
 */
package za.co.immedia.alchemy.ondemand.ui;

import static org.junit.Assert.assertEquals;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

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
public class OnDemandFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void categoryTabsListTheirItemsAndATapReactsOrTakesItBack() {
        MixTestSupport.signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OnDemandFragment fragment = OnDemandFragment.Companion.newInstance("4");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_layout);

        await(() -> tabs.getTabCount() == 2);
        assertEquals("News", tabs.getTabAt(0).getText().toString());
        assertEquals("Sport", tabs.getTabAt(1).getText().toString());
        // The pager's page fragments are found by the tag "f" followed by the adapter's item id.
        // For an item id of 7, for example, the tag would be "f7".
        String first = "f" + ((ViewPager2) fragment.requireView().findViewById(R.id.view_pager)).getAdapter().getItemId(0);
        // Both conditions are needed because the page fragment exists before its list has laid out
        // any rows. The second condition requires exactly one row.
        await(() -> fragment.getChildFragmentManager().findFragmentByTag(first) != null
                && ((RecyclerView) fragment.getChildFragmentManager().findFragmentByTag(first).requireView()).getChildCount() == 1);
        Fragment news = fragment.getChildFragmentManager().findFragmentByTag(first);
        View row = ((RecyclerView) news.requireView()).getChildAt(0);
        assertEquals("Morning Show", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // The first click must add a reaction for item m1.
        row.performClick();
        JsonArray reactions = backend.state().getAsJsonObject("mix").getAsJsonArray("reactions");
        await(() -> reactions.size() == 1);
        assertEquals("m1", reactions.get(0).getAsJsonObject().get("mixedFeedReactionId").getAsString());

        // A second click on the same row must remove that reaction again, so the awaited count is
        // zero.
        row.performClick();
        await(() -> reactions.size() == 0);
    }
}
