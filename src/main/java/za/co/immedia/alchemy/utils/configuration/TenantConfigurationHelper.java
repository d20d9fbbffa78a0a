/*
 * Gives access to tenant strings from resources through a single lazily made instance. Most
 * getters read from the Context passed in, while getTenantId uses the application context.
 */
package za.co.immedia.alchemy.utils.configuration;

import android.content.Context;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * The tenant's configuration values, read from the app's resources.
 */
public class TenantConfigurationHelper {

    /**
     * Static, so the instance lives as long as the process.
     */
    private static TenantConfigurationHelper instance;

    private final UrlHelper mUrlHelper;

    private TenantConfigurationHelper(UrlHelper urlHelper) {
        mUrlHelper = urlHelper;
    }

    public static TenantConfigurationHelper getInstance(UrlHelper urlHelper) {
        // The first call decides the instance; a UrlHelper passed on any later call is ignored.
        if (instance == null) {
            instance = new TenantConfigurationHelper(urlHelper);
        }
        return instance;
    }

    public static TenantConfigurationHelper getInstance() {
        // Delegates with the shared UrlHelper; if an instance already exists it is returned
        // unchanged.
        return getInstance(UrlHelper.getInstance());
    }

    public String getTenantId() {
        return App.getAppContext().getString(R.string.tenant_id);
    }

    /**
     * "clientId:clientSecret" for the token endpoint's Basic authorization.
     */
    public String getAuthClientCredentials(Context context) {
        // The two values are joined with one colon and nothing else, id first and secret second.
        return context.getString(R.string.tenant_auth_client_id) + ":" + context.getString(R.string.tenant_auth_client_secret);
    }

    public String getGoogleAnalyticsTrackingId(Context context) {
        return context.getString(R.string.tenant_google_analytics_tracking_id);
    }

    /**
     * Empty when the tenant has no Twitter account.
     */
    public String getTenantTwitterUrl(Context context) {
        return context.getString(R.string.tenant_twitter_url);
    }

    public String getTenantInstagramUrl(Context context) {
        return context.getString(R.string.tenant_instagram_url);
    }

    public String getTenantFacebookUrl(Context context) {
        return context.getString(R.string.tenant_facebook_url);
    }
}
