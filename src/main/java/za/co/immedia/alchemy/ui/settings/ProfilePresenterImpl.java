/*
 * Drives the profile screen. On load it checks sign-in, fetches the profile through the profile
 * interactor and pushes its values into the view. On save it validates the form, builds a
 * UserProfile and sends it. Each request shows the progress bar before it starts, and both of its
 * callbacks hide it, so success and failure leave the screen in the same idle state. Device
 * registration for push is a separate call that reads the device id and the stored push token.
 */
package za.co.immedia.alchemy.ui.settings;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserProfile;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Loads the signed-in user's profile into the view and saves it; a user who is not signed in is
 * sent to registration. A saved profile leads to the home screen.
 */
public class ProfilePresenterImpl implements ProfilePresenter {

    private final ProfileView mProfileView;
    private final ProfileInteractor mProfileInteractor;
    private final DeviceInteractor mDeviceInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final SettingsHelper mSettingsHelper;
    /**
     * Used only to reach the content resolver for the device id.
     */
    private final Context mContext;

    public ProfilePresenterImpl(ProfileView profileView, ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor,
                                UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context context) {
        mProfileView = profileView;
        mProfileInteractor = profileInteractor;
        mDeviceInteractor = deviceInteractor;
        mUserAccountInteractor = userAccountInteractor;
        mSettingsHelper = settingsHelper;
        mContext = context;
    }

    @Override
    public void initProfileView() {
        // A signed-out user gets no request and no progress bar; the view is sent on and the
        // method stops.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            mProfileView.navigateToRegistration();
            return;
        }
        mProfileView.showProgressBar();
        // The callback runs later, so the progress bar stays up until the profile arrives or the
        // request fails.
        mProfileInteractor.getProfile(new OnRequestFinishedListener<UserProfile>() {
            @Override
            public void onSuccess(UserProfile profile) {
                mProfileView.hideProgressBar();
                // The last argument is false, so loading the profile never raises the phone
                // verification alert.
                mProfileView.setProfile(profile.fullName, profile.cellphoneNumber, profile.countryCode,
                        profile.phoneNumberConfirmed, profile.email, profile.profileImageUrl,
                        profile.registeredForPush, false);
                mProfileView.setProfileFields(profile.profileFields);
            }

            @Override
            public void onError(Throwable e) {
                mProfileView.hideProgressBar();
                mProfileView.showErrorMessage(e);
            }
        });
    }

    @Override
    public void handleUpdateProfile(String fullName, String email, String cellPhoneNumber, String countryCode,
                                    String profileImage, List<ProfileFieldItem> profileFields, String loginProvider) {
        // Both checks run so that each field shows its own error. The view marks an email without
        // "@" while it is typed; it is refused here too.
        boolean isValid = mProfileView.validateFullName(fullName) & mProfileView.validateCellPhoneNumber(countryCode, cellPhoneNumber);
        // The email may be empty: "" passes, "a@b" passes and "ab" stops here. Stopping returns
        // without a progress bar or message, leaving the view's own field errors to explain it.
        if (!isValid || (!email.isEmpty() && !email.contains("@"))) {
            return;
        }
        // Only the form's values are set; any other UserProfile field goes out at its default.
        UserProfile profile = new UserProfile();
        profile.fullName = fullName;
        profile.email = email;
        profile.cellphoneNumber = cellPhoneNumber;
        profile.countryCode = countryCode;
        profile.profileImage = profileImage;
        profile.profileFields = profileFields;
        profile.loginProvider = loginProvider;
        mProfileView.showProgressBar();
        mProfileInteractor.updateProfile(profile, new OnRequestFinishedListener<UserProfile>() {
            @Override
            public void onSuccess(UserProfile result) {
                mProfileView.hideProgressBar();
                // The returned profile is not read; success only leads home.
                mProfileView.navigateToHomeView();
            }

            @Override
            public void onError(Throwable e) {
                mProfileView.hideProgressBar();
                mProfileView.showErrorMessage(e);
            }
        });
    }

    @Override
    public void registerDeviceForPush(String deviceServiceType) {
        DeviceCreateRequest request = new DeviceCreateRequest();
        // ANDROID_ID identifies the device to the backend; on Android 8 and later it differs per
        // app signing key and user.
        request.deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        request.pushToken = mSettingsHelper.getPushToken();
        request.serviceType = deviceServiceType;
        // Push registration does not hold up the profile step, so its outcome is not shown.
        mDeviceInteractor.registerDevice(request, new OnRequestFinishedListener<DeviceCreateRequest>() {
            @Override
            public void onSuccess(DeviceCreateRequest result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
