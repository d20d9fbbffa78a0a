/*
 * Each method takes the CompositeSubscription that should own its request, so the caller can
 * cancel the request by clearing that holder. Raising and cancelling report through one listener
 * type; reading the alert uses another.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

/**
 * Raises, cancels and reads the signed-in user's panic alert on the backend.
 */
public interface PanicButtonInteractor {
    void activatePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener listener);

    void deletePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener listener);

    void getPanicAlert(CompositeSubscription compositeSubscription, GetPanicAlertOnFinishListener listener);
}
