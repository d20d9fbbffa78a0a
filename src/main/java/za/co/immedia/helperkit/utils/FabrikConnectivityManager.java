package za.co.immedia.helperkit.utils;

import android.content.Context;

/**
 * Connectivity check used by the media service when the network changes.
 */
public final class FabrikConnectivityManager {

    private FabrikConnectivityManager() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isOnline(context);
    }
}
