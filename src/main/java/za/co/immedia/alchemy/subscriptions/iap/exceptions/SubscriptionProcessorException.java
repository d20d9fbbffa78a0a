package za.co.immedia.alchemy.subscriptions.iap.exceptions;

/**
 * The subscription processor cannot serve a call. Unchecked: its callers neither catch nor
 * declare it.
 */
public class SubscriptionProcessorException extends RuntimeException {

    public SubscriptionProcessorException(String message) {
        super(message);
    }
}
