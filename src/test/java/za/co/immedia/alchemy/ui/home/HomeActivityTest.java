/*
 * Tests run against PlaybackRule, which serves a backend, records the requests it receives, holds
 * a playback service and delivers queued playback commands to it. Most tests go through launch(),
 * which waits until the tabs fetched from the backend are shown. They then select tabs by position
 * and poll for fragment views, because fragments and lists fill in asynchronously. The tests also
 * read and write the PlayListDbCache and RewindPlaybackState singletons directly. The first-start,
 * unknown-tenant and on-demand cases change settings, backend state or sign-in before or instead
 * of that normal launch.
 */
package za.co.immedia.alchemy.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.ondemand.ui.OnDemandFragment;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.playback.LibraryFragment;
import za.co.immedia.alchemy.ui.playback.NowPlayingFragment;
import za.co.immedia.alchemy.ui.playback.PlaybackRule;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * The home screen: the first start's feature tour, its tabs from the tenant's settings, the
 * now-playing and on-demand tabs and the menu entries.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A fresh rule per test, so backend state edits like the tenant removal below don't leak
     * between tests.
     */
    @Rule
    public PlaybackRule rule = new PlaybackRule();

    /**
     * Tabs arrive after setup returns, so this waits for at least one. The first-start and
     * unknown-tenant tests build the activity directly because they expect a redirect or no tabs
     * at all.
     */
    private HomeActivity launch() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        return activity;
    }

    @Test
    public void tabsComeFromTheTenantSettingsAndLibraryIsFirst() {
        HomeActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        // Six tabs: index 0 is Library, index 3 Now playing and, as used below, index 5 the
        // on-demand screen.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Library", tabs.getTabAt(0).getText().toString());
        assertEquals("Now playing", tabs.getTabAt(3).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof LibraryFragment);
        // Shows that the tabs came from the tenant request and not from a local default.
        assertTrue(rule.backend.received().stream().anyMatch(r -> r.path.equals("/api/tenants/thevoiceofthecape/tabs")));
    }

    @Test
    public void firstStartOpensTheTourInItsOnboardingFormAndLaterStartsDoNot() {
        // Clearing the seen flag makes the next build a first start.
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUserHasSeenOnboarding(false);
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent tour = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingFeaturesActivity.class.getName(), tour.getComponent().getClassName());
        // The extra puts the tour in its onboarding form, with a sign-up button and the welcome
        // page.
        assertTrue(tour.getBooleanExtra("za.co.immedia.alchemy.intent.argument.launched.from.onboarding", false));
        // Home finishes itself once it hands over to the tour.
        assertTrue(first.isFinishing());

        // A second start in the same test opens no tour and stays open.
        HomeActivity later = launch();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertFalse(later.isFinishing());
    }

    @Test
    public void anItemPlayedFromLibraryAfterNowPlayingWasShownShowsThere() {
        // The first cached playlist is given the single item m2 and re-added, so the library feed
        // shows exactly one row; the wait covers the asynchronous cache write.
        PlayListEntity playlist = PlayListDbCache.getInstance().getAll().get(0);
        playlist.setMixContentModelList(Arrays.asList(rule.item("m2")));
        PlayListDbCache.getInstance().add(playlist);
        waitFor(() -> PlayListDbCache.getInstance().getPlaylistById(1).size() == 1);
        HomeActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        // Now playing is shown once before anything plays; the case under test is an item started
        // later still appearing there.
        tabs.getTabAt(3).select();
        waitFor(() -> activity.findViewById(R.id.header_title_text_view) != null);
        tabs.getTabAt(0).select();
        // Polls for the feed list and its single row, which exist only after the library tab has
        // rebuilt.
        waitFor(() -> activity.findViewById(R.id.feed_recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.feed_recycler_view)).getChildCount() == 1);
        RecyclerView feed = activity.findViewById(R.id.feed_recycler_view);
        feed.getChildAt(0).performClick();
        // The row click queues commands for the playback service; deliverCommands hands them to
        // rule.service.
        rule.deliverCommands();
        // The tenant's pre-roll advert plays first; when it ends, the item follows.
        assertEquals(RewindPlaybackState.StreamType.ADVERT, RewindPlaybackState.getInstance().getStreamType());
        // Ends the advert at its own URL, runs the main looper so the broadcast is handled, then
        // delivers the commands that start the item.
        rule.service.broadcastPlaybackEnded(RewindPlaybackState.getInstance().getStreamUrl(), false);
        shadowOf(Looper.getMainLooper()).idle();
        rule.deliverCommands();
        assertEquals(RewindPlaybackState.StreamType.PODCAST, RewindPlaybackState.getInstance().getStreamType());

        tabs.getTabAt(3).select();
        // Waits for both the fragment swap and its header view, because the header only appears
        // after the fragment's view is created.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof NowPlayingFragment
                && activity.findViewById(R.id.header_title_text_view) != null);
        TextView title = activity.findViewById(R.id.header_title_text_view);
        TextView description = activity.findViewById(R.id.header_description_text_view);
        // Title and description are those of item m2 in the backend data.
        assertEquals("Sport Wrap", title.getText().toString());
        assertEquals("Sport Wrap on demand", description.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playback_title).getVisibility());
    }

    /** The on-demand screen's first category page, once it is there. */
    private static Fragment firstCategory(HomeActivity activity) {
        // Returns null at each step that isn't ready yet (wrong fragment, no view, no adapter, no
        // pages), so callers can poll it. ViewPager2's fragment adapter tags each page "f" plus
        // its item id, which is how the first page is found.
        Fragment onDemand = activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        if (!(onDemand instanceof OnDemandFragment) || onDemand.getView() == null) return null;
        RecyclerView.Adapter<?> pages = ((ViewPager2) onDemand.requireView().findViewById(R.id.view_pager)).getAdapter();
        return pages == null || pages.getItemCount() == 0 ? null : onDemand.getChildFragmentManager().findFragmentByTag("f" + pages.getItemId(0));
    }

    @Test
    public void onDemandReactionSignedOutOffersSignInAndSendsNothing() {
        HomeActivity activity = launch();
        ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabAt(5).select();
        // The first category page's root view is itself the RecyclerView, which is polled until it
        // shows one row.
        waitFor(() -> firstCategory(activity) != null && firstCategory(activity).getView() != null
                && ((RecyclerView) firstCategory(activity).requireView()).getChildCount() == 1);
        View row = ((RecyclerView) firstCategory(activity).requireView()).getChildAt(0);

        // No user is signed in, so the reaction click opens a sign-in dialog instead of reacting.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.sign_in_to_react_mix_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The row's second line stays empty, so no reaction was recorded locally.
        assertEquals("", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        // No request to any path ending in /reactions was made.
        assertTrue(rule.backend.received().stream().noneMatch(r -> r.path.endsWith("/reactions")));
    }

    @Test
    public void unknownTenantShowsNoTabs() {
        // With the tenant gone the tabs request fails. The activity is built directly because
        // launch() would wait for tabs that never come.
        rule.backend.state().getAsJsonObject("tenants").remove("thevoiceofthecape");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The failure shows as a generic toast and the tab bar stays empty.
        assertEquals(activity.getString(R.string.sentence_something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabCount());
    }

    @Test
    public void menuOpensAboutFeatureTourAndSignIn() {
        HomeActivity activity = launch();
        // Parallel arrays: menu item i should start screens[i].
        int[] items = {R.id.menu_about, R.id.menu_feature_tour, R.id.menu_sign_in};
        Class<?>[] screens = {AboutActivity.class, OnboardingFeaturesActivity.class, LoginActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Calls the handler directly with a RoboMenuItem rather than opening the menu, then
            // reads the one activity it started.
            activity.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
