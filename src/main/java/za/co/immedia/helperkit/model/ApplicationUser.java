package za.co.immedia.helperkit.model;

/**
 * The signed-in user, stored as JSON by SettingsHelper.
 */
public class ApplicationUser {

    public String accessToken;
}
