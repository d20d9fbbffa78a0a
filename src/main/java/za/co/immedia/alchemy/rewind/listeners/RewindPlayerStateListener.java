package za.co.immedia.alchemy.rewind.listeners;

import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;

/**
 * Callbacks of the shared player, fanned out by RewindMediaPlayerJ.
 */
public interface RewindPlayerStateListener {

    void onStartPlayback();

    void onStopPlayback();

    void onResumePlayback();

    void onPausePlayback();

    void onPlaybackError();

    boolean checkForStreamData(RewindPlaybackState.StreamType streamType);
}
