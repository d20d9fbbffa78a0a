/*
 * Robolectric tests drive the playlist screen inside HomeActivity's Library tab against the data
 * PlaybackRule serves, checking the rows shown, the playlist cache, the media player state and the
 * requests the backend receives. Before each test, seedDefaultPlaylist puts three seed items into
 * the first cached playlist. open then builds the activity and waits until the nested playlist
 * fragment has laid out rows. Every helper looks up the fragment again through LibraryFragment's
 * child fragment manager, so it always reaches the current instance. The dialog helpers search the
 * latest dialog's view tree and click by visible text.
 */
package za.co.immedia.alchemy.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static za.co.immedia.alchemy.ui.playback.PlaybackRule.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.dlc.database.PlayListDbCache;
import za.co.immedia.alchemy.dlc.database.entities.PlayListEntity;
import za.co.immedia.alchemy.mix.ui.MixContentDLCFragment;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.playlist_utils.PlayListUtilsKt;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The library's playlist screen, opened from the home screen's Library tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPlayListFragmentTest {

    @Rule
    public PlaybackRule rule = new PlaybackRule();

    /**
     * Assigned only by open, so every view helper must be called after open.
     */
    private HomeActivity activity;

    @Before
    public void seedDefaultPlaylist() {
        // The first cached playlist is treated as the default one, and the wait below expects its
        // id to be 1.
        PlayListEntity playlist = PlayListDbCache.getInstance().getAll().get(0);
        // The seed items keep this order in the feed: row 0 is m1 ("Morning Show"), row 1 is m2
        // ("Sport Wrap"), and row 2 is m3, which the premium tests click.
        playlist.setMixContentModelList(Arrays.asList(rule.item("m1"), rule.item("m2"), rule.item("m3")));
        PlayListDbCache.getInstance().add(playlist);
        // The cache write completes asynchronously, so the test waits until playlist 1 reads back
        // all three items before any activity is built.
        waitFor(() -> PlayListDbCache.getInstance().getPlaylistById(1).size() == 3);
    }

    private MyPlayListFragment open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for at least one child view means row lookups work as soon as open returns.
        waitFor(() -> playlistFragment() != null && feed().getChildCount() > 0);
        return playlistFragment();
    }

    private MyPlayListFragment playlistFragment() {
        // home_content holds LibraryFragment, which hosts the playlist screen in its own
        // fragment_container. Either may be absent while the activity starts; null is returned
        // then, and waitFor retries.
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        return library == null ? null : (MyPlayListFragment) library.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView feed() {
        return playlistFragment().requireView().findViewById(R.id.feed_recycler_view);
    }

    private Spinner spinner() {
        return playlistFragment().requireView().findViewById(R.id.spinner);
    }

    private String title(int row) {
        return ((TextView) row(row).findViewById(R.id.mix_title)).getText().toString();
    }

    private View row(int position) {
        // Idling 100 ms first lets pending adapter updates and layout apply.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // and the dereference would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return feed().findViewHolderForAdapterPosition(position).itemView;
    }

    private void signIn() {
        // Stores user 1001 through SettingsHelper. Tests that call this before open take the
        // signed-in paths: reactions are posted, and premium items go past the sign-in prompt.
        ApplicationUser user = new Gson().fromJson("{\"id\":\"1001\",\"accessToken\":\"access-1001\",\"refreshToken\":\"refresh-1001\"}", ApplicationUser.class);
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);
    }

    /** Clicks the row of the spinner's selected playlist's options sheet with this title. */
    private void playlistOption(String title) {
        // The options button on the spinner's selected item opens a sheet, which becomes
        // ShadowDialog's latest dialog and is searched by row title.
        spinner().getSelectedView().findViewById(R.id.options_button).performClick();
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
        // Idling lets what the option triggers, such as a follow-up dialog or a cache write, run
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and clicks only the first TextView whose text matches exactly. Callers
     * ignore a false result, so an option that is not found only shows up through later
     * assertions.
     */
    private static boolean clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return true;
            }
            if (child instanceof ViewGroup && clickText((ViewGroup) child, text)) return true;
        }
        return false;
    }

    @Test
    public void libraryShowsPlaylistCardAndDefaultPlaylist() {
        open();
        LibraryFragment library = (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        assertEquals(View.VISIBLE, library.requireView().findViewById(R.id.playlist_card).getVisibility());
        assertEquals("My Playlist", ((TextView) spinner().getSelectedView().findViewById(R.id.playlist_name)).getText().toString());
        // The count label reflects the three items seeded before the screen opened.
        assertEquals("3 items", ((TextView) spinner().getSelectedView().findViewById(R.id.playlist_count)).getText().toString());
        assertEquals("Morning Show", title(0));
        assertEquals(3, feed().getAdapter().getItemCount());
    }

    @Test
    public void libraryMadeAgainByTheSystemStillOpensDownloads() {
        // The tab settings reach the fragment through newInstance. recreate() then destroys and
        // rebuilds the activity, so the framework restores the fragment without calling
        // newInstance again.
        MixedTabSettings tab = new MixedTabSettings();
        tab.setFeed("4");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LibraryFragment.Companion.newInstance(new ArrayList<>(), tab)).commitNow();
        controller.recreate();
        LibraryFragment library = (LibraryFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        Spinner dropdown = library.requireView().findViewById(R.id.dropdown);
        // The last dropdown entry is expected to switch the child container to
        // MixContentDLCFragment; waitFor fails after 10 s otherwise.
        dropdown.setSelection(dropdown.getCount() - 1);
        waitFor(() -> library.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof MixContentDLCFragment);
    }

    @Test
    public void createPlaylistRefusesEmptyAndDuplicateNames() {
        open();
        playlistFragment().requireView().findViewById(R.id.create_new_playlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowAlertDialog returns the most recently shown dialog, here the create-playlist
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextInputEditText name = dialog.findViewById(R.id.playlist_edit_name);
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // An empty name and the default playlist's own name must each set an error on the field
        // and leave the dialog open.
        ok.performClick();
        assertEquals("Please enter playlist name", name.getError().toString());
        name.setText("My Playlist");
        ok.performClick();
        assertEquals("Playlist already exists with entered name", name.getError().toString());

        name.setText("Drive");
        ok.performClick();
        assertFalse(dialog.isShowing());
        // The cache then holds the default playlist plus "Drive", in that order.
        waitFor(() -> PlayListDbCache.getInstance().getAll().size() == 2);
        PlayListEntity created = (PlayListEntity) spinner().getSelectedItem();
        assertEquals("Drive", created.getTitle());
        // A zero id means the entity is not yet stored. The test expects the spinner's entity
        // object itself to receive the id once the write lands.
        waitFor(() -> created.getPlayListId() != 0);
        assertEquals("Drive", PlayListDbCache.getInstance().getAll().get(1).getTitle());
    }

    @Test
    public void switchRenameClearAndDeletePlaylists() {
        // A second playlist holding only m2 is stored before the screen opens, so the spinner
        // lists it at position 1.
        PlayListEntity road = new PlayListEntity();
        road.setTitle("Road");
        road.setMixContentModelList(new ArrayList<>(Arrays.asList(rule.item("m2"))));
        PlayListDbCache.getInstance().add(road);
        waitFor(() -> PlayListDbCache.getInstance().getAll().size() == 2);
        open();

        spinner().setSelection(1);
        // Switching the spinner reloads the feed with that playlist's single item.
        waitFor(() -> feed().getAdapter().getItemCount() == 1);
        assertEquals("Sport Wrap", title(0));

        playlistOption("Rename");
        Dialog input = ShadowDialog.getLatestDialog();
        // The rename dialog's field is found by type, because the search runs through the window's
        // view tree rather than by id.
        EditText field = findEditText((ViewGroup) input.getWindow().getDecorView());
        field.setText("Weekend");
        clickText((ViewGroup) input.getWindow().getDecorView(), "Save");
        // Both the cached entity and the spinner's selected entity must show the new title.
        waitFor(() -> "Weekend".equals(PlayListDbCache.getInstance().getAll().get(1).getTitle()));
        waitFor(() -> "Weekend".equals(((PlayListEntity) spinner().getSelectedItem()).getTitle()));

        // Clearing asks for confirmation; the positive button of the following alert confirms it.
        playlistOption("Clear all items");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> PlayListDbCache.getInstance().getAll().get(1).getMixContentModelList().isEmpty());
        assertEquals(0, feed().getAdapter().getItemCount());
        // The default playlist must keep its three seeded items.
        assertEquals("Only the cleared playlist loses its items", 3, PlayListDbCache.getInstance().getPlaylistById(1).size());

        // Deleting a non-default playlist needs no confirmation click. The spinner falls back to
        // the default playlist.
        playlistOption("Delete");
        waitFor(() -> PlayListDbCache.getInstance().getAll().size() == 1);
        assertEquals(1, spinner().getCount());
        assertEquals("My Playlist", ((PlayListEntity) spinner().getSelectedItem()).getTitle());
    }

    /**
     * Returns the first EditText in depth-first order, or null when there is none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void defaultPlaylistCannotBeDeleted() {
        open();
        // These are the same steps as playlistOption, applied to the default playlist. Delete must
        // leave one playlist in both the cache and the spinner.
        spinner().getSelectedView().findViewById(R.id.options_button).performClick();
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PlayListDbCache.getInstance().getAll().size());
        assertEquals(1, spinner().getCount());
    }

    @Test
    public void playPauseAndResumeMarkTheRow() {
        open();
        row(0).performClick();
        // deliverCommands hands the service the start intents the app issued; without it the
        // player never reaches PLAYING. The activated state marks the playing row.
        rule.deliverCommands();
        waitFor(() -> row(0).isActivated());
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
        assertFalse(row(1).isActivated());

        // A second click on the same row pauses. A third resumes without any further command
        // delivery.
        row(0).performClick();
        waitFor(() -> !row(0).isActivated());
        assertEquals(RewindPlaybackState.State.PAUSED, RewindPlaybackState.getInstance().getStreamState());

        row(0).performClick();
        waitFor(() -> row(0).isActivated());
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
    }

    @Test
    public void itemChangedBroadcastMarksTheRowOfItsContentId() {
        open();
        // The broadcast names the item by content id "c-m2", and row 1 holds m2. The check has no
        // waitFor: only the 100 ms idle inside row() separates the send from the assertion.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("za.co.immedia.fabrik.thevoiceofthecape.action.NOTIFY_ITEM_CHANGED")
                .putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_ID", "c-m2")
                .putExtra("za.co.immedia.alchemy.extra.MIX_ITEM_PLAYING", true));
        assertTrue(row(1).isActivated());
        assertFalse(row(0).isActivated());
    }

    @Test
    public void offlineItemIsNotPlayed() {
        open();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline. The click must neither activate the
        // row nor start the player, even after commands are delivered.
        shadowOf(manager).setActiveNetworkInfo(null);
        row(0).performClick();
        rule.deliverCommands();
        assertFalse(row(0).isActivated());
        assertFalse(RewindMediaPlayerJ.getInstance().isPlaying());
    }

    @Test
    public void dragReordersAndSavesTheOrder() {
        open();
        RecyclerView feed = feed();
        View handle = row(0).findViewById(R.id.mix_drag_handle);
        // The gesture starts at the centre of row 0's drag handle, at the row's vertical middle.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row(0).getTop() + row(0).getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 0.15 row heights each reach 1.5 rows below the start, with 20 ms of
            // idling between them. Row 0's centre therefore ends past row 1's middle and swaps
            // with it.
            feed.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + step * row(0).getHeight() * 0.15f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y + row(0).getHeight() * 1.5f, 0));
        // A full second of idling lets the drop animation finish and the new order be saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Sport Wrap", title(0));
        assertEquals("Morning Show", title(1));
        List<MixContentModel> saved = PlayListUtilsKt.getPlayListSorted(RuntimeEnvironment.getApplication());
        // The saved order must match the screen: m2, m1, m3.
        assertEquals(Arrays.asList("m2", "m1", "m3"), Arrays.asList(saved.get(0).getId(), saved.get(1).getId(), saved.get(2).getId()));
    }

    @Test
    public void reactingNeedsSignIn() {
        open();
        // Signed out, reacting opens the sign-in prompt and leaves the button unselected. No
        // request whose path ends in /reactions may reach the backend.
        row(0).findViewById(R.id.mix_react).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sign_in_to_react_mix_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(row(0).findViewById(R.id.mix_react).isSelected());
        assertEquals(0, rule.backend.received().stream().filter(r -> r.path.endsWith("/reactions")).count());
    }

    @Test
    public void signedInReactionReachesTheBackend() {
        signIn();
        open();
        row(0).findViewById(R.id.mix_react).performClick();
        // The reaction is a POST to item m1's reactions path. The button becomes selected only
        // after the request has been seen.
        waitFor(() -> rule.backend.received().stream().anyMatch(r -> "POST".equals(r.method) && r.path.endsWith("/items/m1/reactions")));
        assertTrue(row(0).findViewById(R.id.mix_react).isSelected());
    }

    @Test
    public void premiumItemStaysBehindTheSubscriptionCheck() {
        signIn();
        open();
        // Row 2 holds m3. Even for the signed-in test user, the click must not start playback or
        // make c-m3 the playback id.
        row(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rule.deliverCommands();
        assertFalse(RewindMediaPlayerJ.getInstance().isPlaying());
        assertFalse(row(2).isActivated());
        assertNotEquals("c-m3", RewindPlaybackState.getInstance().getPlaybackID());
    }

    @Test
    public void premiumItemAsksSignedOutUsersToSignIn() {
        open();
        row(2).performClick();
        // Signed out, the premium click shows the sign-in prompt at once, with no idling.
        // Delivering commands afterwards still leaves the player stopped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sign_in_to_view_premium_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        rule.deliverCommands();
        assertFalse(RewindMediaPlayerJ.getInstance().isPlaying());
    }
}
