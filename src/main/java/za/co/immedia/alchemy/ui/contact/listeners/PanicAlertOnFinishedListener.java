package za.co.immedia.alchemy.ui.contact.listeners;

import retrofit.client.Response;

/**
 * The outcome of raising or cancelling a panic alert.
 */
public interface PanicAlertOnFinishedListener {
    void onSuccess(Response response);

    void onError(Throwable e);
}
