/*
 * Tests the rewind media service through the paths the system uses: a play start command, the
 * intent behind its notification action, and connectivity broadcasts. PlaybackRule supplies the
 * service and a backend. play() fills the shared RewindPlaybackState singleton and hands it to the
 * service. Assertions then read that singleton's stream state and the first action of notification
 * 233. Connectivity is set through Robolectric's ConnectivityManager shadow, and the main looper
 * is idled or advanced by hand. Broadcasts and the offline countdown therefore run only when a
 * test lets them.
 */
package za.co.immedia.alchemy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.playback.PlaybackRule;

/**
 * The media service as the system drives it: its notification, the notification's Play and Pause
 * actions, and the offline countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class RewindMediaPlayerServiceTest {

    @Rule
    public PlaybackRule rule = new PlaybackRule();

    /**
     * The tests read notification 233 and its actions from this manager's shadow.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    private void play() {
        RewindPlaybackState state = RewindPlaybackState.getInstance();
        // Configures a remote podcast that streams the backend's HLS playlist from position 0 with
        // a title the notification must show.
        state.setStreamType(RewindPlaybackState.StreamType.PODCAST);
        state.setStreamUrl(rule.backend.url() + "static/hls/m1.m3u8");
        state.setLocalMedia(false);
        state.setPodcastTitle("Morning Show");
        state.setPlaybackPosition(0);
        // The service gets the same instance that later assertions read through getInstance().
        // State the service changes is therefore visible to the test.
        rule.service.setRewindPlaybackState(state);
        // startId 1 is the first command. Later taps replay the action intent with startId 2.
        rule.service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), RewindMediaPlayerService.class).setAction("za.co.immedia.fabrik.thevoiceofthecape.action_play"), 0, 1);
    }

    private Notification.Action action() {
        // Returns the first action of notification 233, which the tests treat as the Play/Pause
        // toggle. It throws NullPointerException if that notification is not posted.
        return shadowOf(notifications).getNotification(233).actions[0];
    }

    /** Sends the notification action's intent to the service, as a tap on it does. */
    private void tap(Notification.Action action) {
        // The shadow of the action's PendingIntent keeps the Intent it wraps. Replaying it reaches
        // the same onStartCommand path that a real tap would.
        rule.service.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 2);
    }

    @Test
    public void notificationPlayAndPauseActionsDriveThePlayer() {
        play();
        assertEquals("Pause", action().title.toString());
        assertEquals("Morning Show", shadowOf(notifications).getNotification(233).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());

        // Each tap toggles the player, so action() is read again after every tap. Pause leaves the
        // state PAUSED and relabels the action Play; Play returns it to PLAYING and relabels it
        // Pause.
        tap(action());
        assertEquals(RewindPlaybackState.State.PAUSED, RewindPlaybackState.getInstance().getStreamState());
        assertEquals("Play", action().title.toString());

        tap(action());
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
        assertEquals("Pause", action().title.toString());
    }

    @Test
    public void networkLossPausesAndStopsAfterFiveMinutes() {
        play();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check find no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper. Idling the looper runs the service's
        // receiver before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RewindPlaybackState.State.PAUSED, RewindPlaybackState.getInstance().getStreamState());
        assertEquals("Play", action().title.toString());

        // Advancing the main looper by five minutes runs the delayed stop. After that the state
        // must be STOPPED and notification 233 must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(RewindPlaybackState.State.STOPPED, RewindPlaybackState.getInstance().getStreamState());
        assertNull(shadowOf(notifications).getNotification(233));

        // A reconnect after the countdown ran out does not restart playback.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RewindPlaybackState.State.STOPPED, RewindPlaybackState.getInstance().getStreamState());
    }

    private long starts() {
        // Counts every broadcast sent in this test whose action ends in action.playback.started. A
        // count that stays at 1 shows a resume does not announce a new start.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> i.getAction().endsWith("action.playback.started")).count();
    }

    @Test
    public void networkReturnWithinTheCountdownResumes() {
        play();
        // A broadcast that finds the network still there leaves the stream playing as it is.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The single start comes from play(). The broadcast that found the network present added
        // none.
        assertEquals(1, starts());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later to model the network coming
        // back.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Only one second passes, well inside the five-minute countdown, so the reconnect should
        // resume playback rather than find it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(manager).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
        assertTrue("Pause".contentEquals(action().title));
        assertEquals(1, starts());
    }

    @Test
    public void networkReturnResumesForAServiceThatHoldsNoState() {
        play();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // As after the service was made again: the shared state is paused, the service's own is unset.
        rule.service.setRewindPlaybackState(null);
        shadowOf(manager).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The paused shared singleton alone must be enough for the service to resume playback.
        assertEquals(RewindPlaybackState.State.PLAYING, RewindPlaybackState.getInstance().getStreamState());
    }
}
