package za.co.immedia.alchemy.subscriptions.iap.exceptions;

/**
 * No subscription products could be loaded from Google Play.
 */
public class NoSubscriptionsException extends Exception {

    public NoSubscriptionsException(String message) {
        super(message);
    }
}
