/*
 * Keeps one SubscriptionHelper for the current activity, built around a SubscriptionProcessor. A
 * check stores the caller's callback, then either queries purchases at once if the processor is
 * connected, or initializes it and queries from onConnected. The loaded purchases become a single
 * yes or no answer, which is stored in subscribed and handed to the callback once.
 */
package za.co.immedia.alchemy.subscriptions.iap;

import android.app.Activity;

import java.util.List;

/**
 * Answers whether the user holds an active Google Play subscription, from the purchases that
 * {@link SubscriptionProcessor#checkActiveSubscriptions()} finds. One helper per activity.
 */
public class SubscriptionHelper {

    /** The answer of a check. */
    public interface Callback {
        void onResult(boolean isSubscribed);
    }

    /**
     * Replaced whenever a different activity asks, compared by identity, so the helper follows the
     * activity that most recently called getInstance.
     */
    private static SubscriptionHelper instance;

    private final Activity activity;
    private final SubscriptionProcessor processor;
    /**
     * Set only by the processor's connect and disconnect callbacks.
     */
    private boolean connected;
    private boolean subscribed;
    private Callback callback;

    private SubscriptionHelper(Activity activity) {
        this.activity = activity;
        this.processor = new SubscriptionProcessor(activity, new SubscriptionProcessor.Listener() {
            @Override
            public void onConnected() {
                // A check requested before the connection existed runs here. Example:
                // checkSubscription while disconnected, then initialize, then onConnected, then
                // checkActiveSubscriptions.
                connected = true;
                if (callback != null) {
                    processor.checkActiveSubscriptions();
                }
            }

            @Override
            public void onDisconnected() {
                connected = false;
            }

            @Override
            public void onActiveSubscriptionsLoaded(List<ActiveSubscription> activeSubscriptions) {
                // Any active subscription counts. An empty list means no.
                answer(!activeSubscriptions.isEmpty());
            }

            @Override
            public void onActiveSubscriptionsLoadFailed() {
                answer(false);
            }
        });
    }

    public static SubscriptionHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new SubscriptionHelper(activity);
        }
        return instance;
    }

    /** Checks the user's purchases with Google Play and answers on the main thread. */
    public static void checkSubscription(Activity activity, Callback callback) {
        SubscriptionHelper helper = getInstance(activity);
        // This replaces any callback still waiting, so when checks overlap, only the latest caller
        // is answered.
        helper.callback = callback;
        if (helper.connected) {
            helper.processor.checkActiveSubscriptions();
        } else {
            helper.processor.initialize();
        }
    }

    /** The answer of the last check. */
    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * The callback is cleared before it is called, so each callback is answered at most once, and
     * a callback that starts a new check is not wiped out.
     */
    private void answer(boolean isSubscribed) {
        subscribed = isSubscribed;
        Callback pending = callback;
        callback = null;
        if (pending != null) {
            pending.onResult(isSubscribed);
        }
    }
}
