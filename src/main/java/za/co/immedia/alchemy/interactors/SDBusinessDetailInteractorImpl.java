/*
 * Requests one service directory business by id and reports the outcome, on the main thread, to
 * the listener fixed at construction. The CompositeSubscription is asked of a Provider on each
 * fetch, so the holder that receives the subscription depends on the Provider's scope. Errors
 * arrive unconverted, without Requests' backend-message handling.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;

/**
 * Fetches one business; the listener hears the result on the main thread.
 */
public class SDBusinessDetailInteractorImpl implements SDBusinessDetailInteractor {
    private final SDBusinessDetailInteractorListener mListener;
    private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;
    private final NetworkManager mNetworkManager;

    public SDBusinessDetailInteractorImpl(SDBusinessDetailInteractorListener listener, Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
        mListener = listener;
        mCompositeSubscriptionProvider = compositeSubscriptionProvider;
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchBusiness(String businessId) {
        // Each call starts a new request; a second fetch does not cancel the first, so both
        // results can reach the listener, in whichever order they finish.
        mCompositeSubscriptionProvider.get().add(mNetworkManager.getServiceDirectoryBusiness(businessId)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(mListener::onBusinessFetched, mListener::onBusinessFetchFailed));
    }
}
