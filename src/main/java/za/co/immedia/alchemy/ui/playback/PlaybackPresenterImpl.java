/*
 * Passes the view's callbacks to the interactor as method references, so results and errors reach
 * the PlaybackView unchanged. Both loads share onLoadFailed, so the view cannot tell which load
 * failed. onDestroy lets the interactor drop its subscriptions.
 */
package za.co.immedia.alchemy.ui.playback;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

/**
 * Hands the interactor's results to the view.
 */
public class PlaybackPresenterImpl implements PlaybackPresenter {

    private final PlaybackView mView;
    private final PlaybackInteractor mInteractor;

    public PlaybackPresenterImpl(PlaybackView view, PlaybackInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    @Override
    public void loadHomeTabs() {
        mInteractor.getHomeTabs(mView::onHomeTabsLoaded, mView::onLoadFailed);
    }

    @Override
    public void loadLiveStreams() {
        mInteractor.getLiveStreams(mView::onLiveStreamsLoaded, mView::onLoadFailed);
    }

    @Override
    public void onDestroy() {
        // Must be called when the view is destroyed so no callback reaches it afterwards.
        mInteractor.unsubscribe();
    }
}
