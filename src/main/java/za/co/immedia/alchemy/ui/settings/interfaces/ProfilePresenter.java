package za.co.immedia.alchemy.ui.settings.interfaces;

import java.util.List;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

/**
 * Loads and saves the signed-in user's profile and registers the device for push.
 */
public interface ProfilePresenter {

    void initProfileView();

    void handleUpdateProfile(String fullName, String email, String cellPhoneNumber, String countryCode,
                             String profileImage, List<ProfileFieldItem> profileFields, String loginProvider);

    void registerDeviceForPush(String deviceServiceType);
}
