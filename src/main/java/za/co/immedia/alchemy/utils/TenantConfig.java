/*
 * Static accessors for tenant values. Each call reads the resource anew through the application
 * context, so nothing is cached and a caller without a Context can use them.
 */
package za.co.immedia.alchemy.utils;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;

/**
 * The tenant's id and feature flags, read from the app's resources.
 */
public class TenantConfig {

    public static String getId() {
        // Reads the same resource as TenantConfigurationHelper.getTenantId, so both give the same
        // id.
        return App.getAppContext().getString(R.string.tenant_id);
    }

    public static boolean getHasSocialMediaAccountLinks() {
        return App.getAppContext().getResources().getBoolean(R.bool.tenant_has_social_media_account_links);
    }

    public static boolean getRequireLoginPlaylist() {
        return App.getAppContext().getResources().getBoolean(R.bool.tenant_require_login_playlist);
    }

    public static boolean isCosmosLoginEnabled() {
        return App.getAppContext().getResources().getBoolean(R.bool.tenant_cosmos_login_enabled);
    }

    public static boolean isGlobalLabsTenant() {
        return App.getAppContext().getResources().getBoolean(R.bool.tenant_global_labs);
    }
}
