package za.co.immedia.alchemy.utils.url;

import android.content.Context;

import za.co.immedia.alchemy.R;

/**
 * Base URLs of the backend. The backend address is the string backend_url, which the system
 * property alchemy.backend.url overrides.
 */
public class UrlHelper {

    private static UrlHelper instance;

    public static UrlHelper getInstance() {
        if (instance == null) {
            instance = new UrlHelper();
        }
        return instance;
    }

    /**
     * The backend address, ending with "/".
     */
    public String getBackendUrl(Context context) {
        return System.getProperty("alchemy.backend.url", context.getString(R.string.backend_url));
    }

    public String getFabrikAppApiBaseUrl(Context context) {
        return getBackendUrl(context) + "api";
    }

    public String getStaticFabrikAppApiBaseUrl(Context context) {
        return getBackendUrl(context) + "static";
    }

    public String getFabrikAppApiTokenBaseUrl(Context context) {
        return getBackendUrl(context) + "auth";
    }

    public String getWebSocketUrl(Context context) {
        return getBackendUrl(context).replaceFirst("^http", "ws") + "ws";
    }
}
