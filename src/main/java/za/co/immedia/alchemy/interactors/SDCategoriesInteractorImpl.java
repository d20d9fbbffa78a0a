/*
 * Requests the service directory's category list and passes it, or the error, to the listener
 * supplied at construction, with the callbacks posted to the main thread's looper.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesInteractorListener;

/**
 * Fetches the service directory's categories; the listener hears the result on the main thread.
 */
public class SDCategoriesInteractorImpl implements SDCategoriesInteractor {
    private final SDCategoriesInteractorListener mListener;
    /**
     * Asked for a holder on every fetch rather than once, so the holder in use follows the
     * Provider's scope at call time.
     */
    private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;
    private final NetworkManager mNetworkManager;

    public SDCategoriesInteractorImpl(SDCategoriesInteractorListener listener, Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
        mListener = listener;
        mCompositeSubscriptionProvider = compositeSubscriptionProvider;
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchCategories() {
        // Repeated calls each add their own subscription and nothing deduplicates them, so
        // overlapping fetches can deliver onCategoriesFetched more than once; errors go to
        // onCategoriesFetchFailed as thrown.
        mCompositeSubscriptionProvider.get().add(mNetworkManager.getServiceDirectoryCategories()
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(mListener::onCategoriesFetched, mListener::onCategoriesFetchFailed));
    }
}
