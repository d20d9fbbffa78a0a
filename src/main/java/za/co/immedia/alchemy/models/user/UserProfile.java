package za.co.immedia.alchemy.models.user;

import java.util.List;

/**
 * The signed-in user's profile as the backend reads and saves it.
 */
public class UserProfile {

    public String fullName;
    public String email;
    public String cellphoneNumber;
    public String countryCode;
    public Boolean phoneNumberConfirmed;
    public String profileImageUrl;
    public String profileImage;
    public boolean registeredForPush;
    public List<ProfileFieldItem> profileFields;
    public String loginProvider;
}
