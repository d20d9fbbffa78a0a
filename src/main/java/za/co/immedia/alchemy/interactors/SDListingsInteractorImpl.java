/*
 * Fetches one category's businesses and likes or unlikes a business, with every result posted to
 * the main thread and delivered to the listener fixed at construction. Both like paths share
 * updateLike, which pairs the backend's updated business with the position the caller gave, so the
 * listener can refresh that one row. Fetch and like failures alike go to onRequestFailed.
 * Subscriptions go to whatever holder the Provider returns on each call.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * Fetches a category's businesses and likes or unlikes one; the listener hears each result on the
 * main thread, a like or unlike with the row position it came from.
 */
public class SDListingsInteractorImpl implements SDListingsInteractor {
    private final SDListingsInteractorListener mListener;
    private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;
    private final NetworkManager mNetworkManager;

    public SDListingsInteractorImpl(SDListingsInteractorListener listener, Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
        mListener = listener;
        mCompositeSubscriptionProvider = compositeSubscriptionProvider;
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchListings(String categoryId) {
        mCompositeSubscriptionProvider.get().add(mNetworkManager.getServiceDirectoryBusinesses(categoryId)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(mListener::onListingsFetched, mListener::onRequestFailed));
    }

    @Override
    public void likeBusiness(String businessId, int position) {
        updateLike(mNetworkManager.likeServiceDirectoryBusiness(businessId), position);
    }

    @Override
    public void unlikeBusiness(String businessId, int position) {
        updateLike(mNetworkManager.unlikeServiceDirectoryBusiness(businessId), position);
    }

    /**
     * position is captured when the request starts and handed back unchanged with the business; it
     * is not checked against the rows as they are when the reply arrives.
     */
    private void updateLike(Observable<ServiceDirectoryBusiness> request, int position) {
        mCompositeSubscriptionProvider.get().add(request
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(business -> mListener.onLikeUpdated(position, business), mListener::onRequestFailed));
    }
}
