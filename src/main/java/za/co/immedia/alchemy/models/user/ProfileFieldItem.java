package za.co.immedia.alchemy.models.user;

/**
 * An extra profile field the backend asks for (for example a suburb), with the user's answer.
 */
public class ProfileFieldItem {

    public String key;
    public String label;
    public String value;
}
