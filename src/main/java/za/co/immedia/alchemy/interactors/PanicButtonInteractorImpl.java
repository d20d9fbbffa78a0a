/*
 * Subscribes to NetworkManager's panic alert observables and forwards each emission and error to
 * the caller's listener. Unlike the Requests-based interactors, the caller passes the
 * CompositeSubscription on each call, and so decides which holder, and therefore which lifecycle,
 * can cancel the request. Errors reach the listener as thrown, without the backend message that
 * Requests adds. No subscribeOn is set, so the thread the request itself runs on is left to the
 * observable NetworkManager returns.
 */
package za.co.immedia.alchemy.interactors;

import android.os.Handler;
import android.os.Looper;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

/**
 * Raises, cancels and reads the signed-in user's panic alert. Results reach the listener on the
 * main thread.
 */
public class PanicButtonInteractorImpl implements PanicButtonInteractor {
    private final NetworkManager mNetworkManager;

    public PanicButtonInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public void activatePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener listener) {
        // Each call backs its scheduler with a new main-looper Handler, so every emission and
        // error is posted to the main thread's queue and the listener may touch views.
        compositeSubscription.add(mNetworkManager.activatePanicAlert()
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(listener::onSuccess, listener::onError));
    }

    @Override
    public void deletePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener listener) {
        compositeSubscription.add(mNetworkManager.deletePanicAlert()
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(listener::onSuccess, listener::onError));
    }

    @Override
    public void getPanicAlert(CompositeSubscription compositeSubscription, GetPanicAlertOnFinishListener listener) {
        compositeSubscription.add(mNetworkManager.getPanicAlert()
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(listener::onSuccess, listener::onError));
    }
}
