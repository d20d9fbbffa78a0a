/*
 * Runs MixContentTabsFragment inside a bare AppCompatActivity, against a local Backend that is
 * started for each test and stopped afterwards. show builds tab settings for feed 4, with an
 * optional Downloads tab and UI mode, and commits the fragment synchronously. page waits until the
 * pager has made the page at a position and returns that page's list. Assertions read row titles
 * off the list and telemetry out of the backend state.
 */
package za.co.immedia.alchemy.mix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.mix.MixTestSupport.await;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.database.DbHelper;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.dlc.database.entities.OfflineContent;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.mix.MixTestSupport;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MixContentTabsFragmentTest {

    private Backend backend;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        backend = MixTestSupport.startBackend();
        // setup drives the activity through create, start and resume, so the commitNow in show can
        // run at once.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MixContentTabsFragment show(boolean downloads) {
        return show(downloads, null);
    }

    private MixContentTabsFragment show(boolean downloads, MixUI ui) {
        MixedTabSettings tab = new MixedTabSettings();
        tab.setFeed("4");
        tab.setDownloads(downloads);
        tab.setUI(ui);
        MixContentTabsFragment fragment = MixContentTabsFragment.Companion.newInstance(tab);
        // commitNow runs the transaction before returning, so the fragment's view exists when the
        // test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The list of the pager's page at position, once the pager has made it. */
    private static RecyclerView page(MixContentTabsFragment tabs, int position) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default
        // equals the position. This waits until that page exists and has a view.
        await(() -> tabs.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && tabs.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.mix_items);
    }

    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Only attached children are read, so the result lists the rows currently laid out, in
        // child order, each followed by a semicolon.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void allTabListsTheFeedAndACategoryNarrowsIt() {
        MixContentTabsFragment tabs = show(false);
        assertEquals(View.GONE, tabs.requireView().findViewById(R.id.tab_layout).getVisibility());
        RecyclerView items = page(tabs, 0);
        ChipGroup categories = ((View) items.getParent().getParent()).findViewById(R.id.mix_categories);

        await(() -> items.getChildCount() == 3 && categories.getChildCount() == 3);
        assertEquals("Morning Show;Sport Wrap;Match Highlights;", titles(items));

        // Clicking the second chip narrows the list to that category's single item.
        categories.getChildAt(1).performClick();
        await(() -> items.getChildCount() == 1);
        assertEquals("Morning Show;", titles(items));
    }

    @Test
    public void keepsItsTabsAndFeedWhenTheSystemMakesItAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        show(true);
        // recreate destroys the activity and restores the fragment from saved state, so the two
        // tabs and the feed must come back from what was saved.
        controller.recreate();
        MixContentTabsFragment tabs = (MixContentTabsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, ((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView items = page(tabs, 0);
        await(() -> items.getChildCount() == 3);
    }

    @Test
    public void offlineOpensTheDownloadsTabWithDownloadedPlaylistItems() throws Exception {
        // The second seed mix item, read straight from the backend state, becomes the content of a
        // new playlist.
        MixContentModel item = new Gson().fromJson(backend.state().getAsJsonObject("mix").getAsJsonArray("items").get(1), MixContentModel.class);
        PlayListDbCache.getInstance().add(new PlayListEntity(0, "Drive", Collections.singletonList(item)));
        await(() -> PlayListDbCache.getInstance().getAll().size() == 2);
        // runBlocking bridges to the suspending save, so the offline record for m2 is stored
        // before the fragment is shown.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DbHelper.getInstance().offlinePodcastRepo().save(new OfflineContent("m2", "/data/m2.mp3"), continuation));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, any check through getActiveNetworkInfo, such as
        // NetworkUtils.isOnline, sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MixContentTabsFragment tabs = show(true);
        TabLayout strip = tabs.requireView().findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("All", strip.getTabAt(0).getText().toString());
        assertEquals("Downloads", strip.getTabAt(1).getText().toString());

        // Offline, the pager starts on position 1, the Downloads tab, and that page lists only the
        // downloaded playlist item.
        assertEquals(1, ((ViewPager2) tabs.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = page(tabs, 1);
        await(() -> list.getChildCount() == 1);
        assertEquals("Sport Wrap;", titles(list));
    }

    @Test
    public void rewindTabSwitchPostsViewedTelemetry() {
        // REWIND mode is passed so that tab selection posts telemetry.
        TabLayout strip = show(true, MixUI.REWIND).requireView().findViewById(R.id.tab_layout);
        // size is polled on this one array, which works only if the backend appends to it in
        // place.
        JsonArray telemetry = backend.state().getAsJsonObject("mix").getAsJsonArray("telemetry");

        // Each selection is awaited before the next, so entries arrive in selection order:
        // Downloads, then Rewind.
        strip.getTabAt(1).select();
        await(() -> telemetry.size() == 1);
        strip.getTabAt(0).select();
        await(() -> telemetry.size() == 2);

        assertEquals("Downloads", telemetry.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Rewind", telemetry.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("RewindTab", telemetry.get(1).getAsJsonObject().get("origin").getAsString());
    }
}
