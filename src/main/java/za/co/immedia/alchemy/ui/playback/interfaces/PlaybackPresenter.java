package za.co.immedia.alchemy.ui.playback.interfaces;

/**
 * Loads what the home screen and the player need from the backend.
 */
public interface PlaybackPresenter {

    void loadHomeTabs();

    void loadLiveStreams();

    void onDestroy();
}
