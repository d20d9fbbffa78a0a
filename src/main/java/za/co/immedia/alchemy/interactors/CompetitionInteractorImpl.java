/*
 * Each call asks the network manager for one page of competitions and adds the resulting
 * subscription to the caller's CompositeSubscription, so unsubscribing that container cancels the
 * request; if it is already unsubscribed, add() cancels the new one at once.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.competition.listeners.CompetitionOnFinishedListener;

/**
 * Fetches a page of competitions; the listener hears the result on the main thread.
 */
public class CompetitionInteractorImpl implements CompetitionInteractor {
    private final NetworkManager mNetworkManager;

    public CompetitionInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchCompetitionItems(CompositeSubscription compositeSubscription, int pageNo, CompetitionOnFinishedListener listener) {
        // Results are posted to the main Looper's Handler, so onSuccess and onError run on the UI
        // thread.
        compositeSubscription.add(mNetworkManager.getCompetitions(pageNo)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(listener::onSuccess, listener::onError));
    }
}
