/*
 * Binds the playback screen for Dagger: the view given to the constructor is returned as the
 * PlaybackView, and that view plus a new interactor feed a new PlaybackPresenterImpl. None of the
 * methods is scoped, so each request for a presenter or interactor builds a fresh object, with the
 * interactor built from the NetworkManager and CompositeSubscription the graph supplies.
 */
package za.co.immedia.alchemy.di;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.PlaybackInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.playback.PlaybackPresenterImpl;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

@Module
public class PlaybackModule {

    /**
     * The view handed in at construction; every injected PlaybackView is this same object.
     */
    private PlaybackView mPlaybackView;

    public PlaybackModule(PlaybackView view) {
        mPlaybackView = view;
    }

    @Provides
    public PlaybackView providePlaybackView() {
        return mPlaybackView;
    }

    @Provides
    public PlaybackPresenter providePlaybackPresenter(PlaybackView view, PlaybackInteractor interactor) {
        return new PlaybackPresenterImpl(view, interactor);
    }

    @Provides
    public PlaybackInteractor providePlaybackInteractor(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        return new PlaybackInteractorImpl(networkManager, compositeSubscription);
    }

}
