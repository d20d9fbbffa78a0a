package za.co.immedia.alchemy;

/**
 * Build constants, in the form Gradle's BuildConfig has. FABRIK_APP_BASE_URL is the backend's API
 * base; the system property alchemy.backend.url overrides the backend address, as in UrlHelper.
 */
public final class BuildConfig {

    public static final String FABRIK_APP_BASE_URL = System.getProperty("alchemy.backend.url", "http://127.0.0.1:8080/") + "api";

    private BuildConfig() {
    }
}
