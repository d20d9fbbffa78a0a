/*
 * Requests the home tabs and the live streams for the tenant id that TenantConfig returns at call
 * time, and passes results and errors to the caller's Action1 callbacks on the main thread. Both
 * subscriptions go into the CompositeSubscription the instance was built with. unsubscribe clears
 * that holder, cancelling pending requests; clear, unlike unsubscribe, leaves the holder usable,
 * so later calls still work.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.home.HomeTab;
import za.co.immedia.alchemy.utils.TenantConfig;

/**
 * Fetches the home tabs and live stations; the callbacks run on the main thread.
 */
public class PlaybackInteractorImpl implements PlaybackInteractor {

    private final NetworkManager mNetworkManager;
    private final CompositeSubscription mCompositeSubscription;

    public PlaybackInteractorImpl(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        mNetworkManager = networkManager;
        mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void getHomeTabs(Action1<List<HomeTab>> onSuccess, Action1<Throwable> onError) {
        // The tenant id is read on every call rather than cached, so a tenant change affects the
        // next request.
        mCompositeSubscription.add(mNetworkManager.getHomeTabs(TenantConfig.getId())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(onSuccess, onError));
    }

    @Override
    public void getLiveStreams(Action1<List<LiveResponse>> onSuccess, Action1<Throwable> onError) {
        mCompositeSubscription.add(mNetworkManager.getLiveStreams(TenantConfig.getId())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(onSuccess, onError));
    }

    @Override
    public void unsubscribe() {
        mCompositeSubscription.clear();
    }
}
