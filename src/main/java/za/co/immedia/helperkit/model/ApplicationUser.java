package za.co.immedia.helperkit.model;

/**
 * The signed-in user, stored as JSON by SettingsHelper.
 */
public class ApplicationUser {

    public String id;

    public String accessToken;

    /**
     * Exchanged at the token endpoint for a new access token when the backend answers 401.
     */
    public String refreshToken;

    /**
     * How the user signed in: "otp", "cosmos" or "globallabs".
     */
    public String loginProvider;
}
