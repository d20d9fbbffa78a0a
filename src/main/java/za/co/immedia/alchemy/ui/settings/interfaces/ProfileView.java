/*
 * Lists what ProfilePresenter may ask of the profile screen: show data, show or hide progress and
 * errors, check form fields and move to other screens. The validate methods return true when the
 * value is acceptable, since handleUpdateProfile combines them that way.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

import android.widget.EditText;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.user.ProfileFieldItem;

/**
 * A screen that shows and edits the user's profile, as ProfilePresenter sees it.
 */
public interface ProfileView {

    CompositeSubscription getCompositeSubscription();

    void navigateToOtpView(String phoneNumberWithCountryCode);

    void showLogoutConfirmation();

    /**
     * The boxed type lets phoneNumberConfirmed be null. The last flag asks the screen to raise the
     * phone verification alert.
     */
    void setProfile(String fullName, String cellPhoneNumber, String countryCode, Boolean phoneNumberConfirmed,
                    String emailAddress, String profileImageUrl, boolean isRegisteredForPush,
                    boolean showPhoneVerificationAlert);

    void setProfileImage(String profileImageUrl);

    void updateCosmosProfileData(List<ProfileFieldItem> profileFields);

    void setProfileFields(List<ProfileFieldItem> profileFields);

    void showProgressBar();

    void hideProgressBar();

    boolean validateFullName(String fullName);

    boolean validateCellPhoneNumber(String countryCode, String cellPhoneNumber);

    boolean validateEmailError(EditText editText);

    void showSnackBar();

    void hideLogoutButton();

    void showLogoutButton();

    void showErrorMessage(Throwable throwable);

    void showAlertDialog(String dialogTitle, CharSequence dialogMessage);

    void navigateToRegistration();

    void navigateToHomeView();
}
