/*
 * Opens HomeActivity, selects the third tab and checks the competitions list built from the
 * ServicesBackend rule's data. The tests cover card texts, hidden views, which cards open a link,
 * paging on scroll, rebinding a card and the empty view. Before opening the screen, tests change
 * the backend state or the backend URL property. After clicks, they read the started intent
 * through the activity's shadow.
 */
package za.co.immedia.alchemy.ui.competition;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ServicesBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CompetitionFragmentTest {
    @Rule
    public ServicesBackend rule = new ServicesBackend();

    /**
     * Set when a test builds the screen and read later, to inspect started activities.
     */
    private HomeActivity activity;

    /**
     * Waits for the tabs to exist before selecting index 2, the third tab. It then waits for the
     * recycler view to appear.
     */
    private RecyclerView openCompetitionsTab() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(2).select();
        waitFor(() -> activity.findViewById(R.id.fragment_competitions_recycler_view) != null);
        return activity.findViewById(R.id.fragment_competitions_recycler_view);
    }

    private View card(RecyclerView list, int position) {
        // A 1000 by 20000 pixel layout leaves room for every item, so a view holder exists for the
        // asked position. findViewHolderForAdapterPosition returns null for an item that is not
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCompetitionsAndOpensOnesLink() {
        RecyclerView list = openCompetitionsTab();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View hamper = card(list, 0);
        assertEquals("Win a family hamper", text(hamper, R.id.list_item_competition_title));
        assertEquals("2026-12-01", text(hamper, R.id.list_item_competition_date));
        // The third competition's card hides both its date and its image.
        assertEquals(View.GONE, card(list, 2).findViewById(R.id.list_item_competition_date).getVisibility());
        assertEquals(View.GONE, card(list, 2).findViewById(R.id.list_item_competition_image).getVisibility());

        hamper.performClick();
        // The intent is removed as it is read, so the null check after the next click sees only
        // that click's result.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.vocfm.co.za/competitions/hamper", opened.getDataString());

        // An Urban Top competition's card does not open its link.
        card(list, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadsTheNextPageWhenScrolledNearTheEnd() {
        JsonArray competitions = rule.backend.state().getAsJsonArray("competitions");
        // Twelve more competitions on top of the starting three make fifteen. The first page shows
        // ten, and scrolling loads the other five. "Extra 11" then sits at position 3 + 11 = 14.
        for (int i = 0; i < 12; i++) {
            JsonObject competition = new JsonObject();
            competition.addProperty("title", "Extra " + i);
            competition.addProperty("url", "https://www.vocfm.co.za/competitions/extra" + i);
            competitions.add(competition);
        }
        RecyclerView list = openCompetitionsTab();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A 500-pixel height keeps most items off screen. The large scrollBy then jumps to the end
        // of the list, which should trigger the next page load.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 500);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("Extra 11", text(card(list, 14), R.id.list_item_competition_title));
        // Exactly two competitions requests: the first page and the one after the scroll.
        assertEquals(2, rule.backend.received().stream().filter(r -> r.path.equals("/api/competitions")).count());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedCardWithNoLinkOpensNothing() {
        JsonObject noLink = new JsonObject();
        noLink.addProperty("title", "Call in to win");
        // An empty url gives a competition with no link.
        noLink.addProperty("url", "");
        rule.backend.state().getAsJsonArray("competitions").add(noLink);
        RecyclerView list = openCompetitionsTab();
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // The hamper's card, scrolled away and bound again to the competition with no link.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One holder is bound first to position 0, the hamper with a link, and then to position 3,
        // the competition with no link. The click must follow the last binding and not the earlier
        // link.
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 3);
        card.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsTheEmptyViewWhenThereAreNoCompetitions() {
        // Replaces the competitions array with an empty one before the screen loads.
        rule.backend.state().add("competitions", new JsonArray());
        openCompetitionsTab();
        waitFor(() -> activity.findViewById(R.id.fragment_competitions_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsTheEmptyViewWhenNothingCanBeLoaded() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        // Nothing listens on port 1, so the competitions request fails.
        System.setProperty("alchemy.backend.url", "http://127.0.0.1:1/");
        tabs.getTabAt(2).select();
        waitFor(() -> activity.findViewById(R.id.fragment_competitions_empty_view) != null
                && activity.findViewById(R.id.fragment_competitions_empty_view).getVisibility() == View.VISIBLE);
        // After the failed load, the list holds no items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.fragment_competitions_recycler_view)).getAdapter().getItemCount());
    }
}
