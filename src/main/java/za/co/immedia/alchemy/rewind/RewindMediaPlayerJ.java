/*
 * Drives a single ExoPlayer for the whole process and mirrors each transition into the shared
 * RewindPlaybackState before fanning it out, tagged listeners first and the media service last.
 * initExoPlayer must run before play, pause, resume or stop, because they all use the player.
 * pause, resume and stop first check the current state, so a repeated call does nothing and sends
 * no callback. play has no such check and notifies on every call. When media ends, the player
 * stops and the ended URL is broadcast through the service; a player error marks the state stopped
 * and sends only onPlaybackError.
 */
package za.co.immedia.alchemy.rewind;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;

/**
 * The app's one audio player, over ExoPlayer. It keeps RewindPlaybackState in step and tells the
 * media service and the screens' listeners (one per tag) of each real state change.
 */
public class RewindMediaPlayerJ {

    private static final RewindMediaPlayerJ INSTANCE = new RewindMediaPlayerJ();

    /**
     * Keyed by tag. LinkedHashMap keeps first-insertion order, so callbacks reach listeners in the
     * order their tags were first added, and a replacement under an existing tag keeps that tag's
     * old slot.
     */
    private final Map<String, RewindPlayerStateListener> listeners = new LinkedHashMap<>();
    private RewindMediaPlayerService service;
    private ExoPlayer exoPlayer;

    public static RewindMediaPlayerJ getInstance() {
        return INSTANCE;
    }

    /**
     * A listener added again under the same tag replaces the earlier one. Every caller passes
     * false as the third argument, which this player does not use.
     */
    public void addPodcastPlayerStateListener(RewindPlayerStateListener listener, String tag, boolean sticky) {
        listeners.put(tag, listener);
    }

    public void removePodcastPlayerStateListener(RewindPlayerStateListener listener) {
        // Removes only the first entry whose value equals the listener, so a listener added under
        // two tags keeps its other entry.
        listeners.values().remove(listener);
    }

    /**
     * The media service, or null once it is gone.
     */
    public void setPlayerStateListenerService(RewindMediaPlayerService service) {
        this.service = service;
    }

    public void initExoPlayer(Context context) {
        // A second call keeps the existing player and its listener, so the player is never built
        // twice.
        if (exoPlayer != null) {
            return;
        }
        // The application context is used so that this process-wide player holds no reference to a
        // screen.
        exoPlayer = new ExoPlayer.Builder(context.getApplicationContext()).build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // The URL is read first, then stop() sends its callbacks, and only then is the
                    // service told. If the state was already STOPPED, stop() sends nothing, but
                    // the broadcast still goes out.
                    String url = state().getStreamUrl();
                    stop();
                    if (service != null) {
                        service.broadcastPlaybackEnded(url, false);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // This does not go through stop(): exoPlayer.stop() is not called here, and
                // listeners get onPlaybackError instead of onStopPlayback.
                state().setStreamState(RewindPlaybackState.State.STOPPED);
                state().setPlaybackPosition(0);
                for (RewindPlayerStateListener listener : all()) {
                    listener.onPlaybackError();
                }
            }
        });
    }

    /**
     * Plays the state's stream from the start. Callers pass the shared RewindPlaybackState.
     */
    public void play(RewindPlaybackState playbackState) {
        // setMediaItem replaces whatever was loaded and starts from position 0, whatever
        // getPlaybackPosition holds.
        exoPlayer.setMediaItem(MediaItem.fromUri(playbackState.getStreamUrl()));
        exoPlayer.prepare();
        exoPlayer.play();
        // The state is set before the loop, so listeners that read the shared state see PLAYING.
        playbackState.setStreamState(RewindPlaybackState.State.PLAYING);
        for (RewindPlayerStateListener listener : all()) {
            listener.onStartPlayback();
        }
    }

    public void pause() {
        if (state().getStreamState() != RewindPlaybackState.State.PLAYING) {
            return;
        }
        exoPlayer.pause();
        // The position is in milliseconds and is read after pausing. For example, pausing 90 s in
        // stores 90000.
        state().setPlaybackPosition(exoPlayer.getCurrentPosition());
        state().setStreamState(RewindPlaybackState.State.PAUSED);
        for (RewindPlayerStateListener listener : all()) {
            listener.onPausePlayback();
        }
    }

    public void resume() {
        if (state().getStreamState() != RewindPlaybackState.State.PAUSED) {
            return;
        }
        // There is no seek: ExoPlayer carries on from its own position, and the stored one is only
        // a record.
        exoPlayer.play();
        state().setStreamState(RewindPlaybackState.State.PLAYING);
        for (RewindPlayerStateListener listener : all()) {
            listener.onResumePlayback();
        }
    }

    public void stop() {
        RewindPlaybackState.State current = state().getStreamState();
        // A null state means nothing has played yet. For example, stop() before any play() returns
        // without touching exoPlayer.
        if (current == null || current == RewindPlaybackState.State.STOPPED) {
            return;
        }
        exoPlayer.stop();
        state().setPlaybackPosition(0);
        state().setStreamState(RewindPlaybackState.State.STOPPED);
        for (RewindPlayerStateListener listener : all()) {
            listener.onStopPlayback();
        }
    }

    public boolean isPlaying() {
        // This is false while the state is still null, before the first play().
        return state().getStreamState() == RewindPlaybackState.State.PLAYING;
    }

    private RewindPlaybackState state() {
        return RewindPlaybackState.getInstance();
    }

    /**
     * A copy, so a listener may add or remove listeners while being told.
     */
    private List<RewindPlayerStateListener> all() {
        // The service is appended after the tagged listeners, so it hears of each change last.
        List<RewindPlayerStateListener> all = new ArrayList<>(listeners.values());
        if (service != null) {
            all.add(service);
        }
        return all;
    }
}
