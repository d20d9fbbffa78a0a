/*
 * Answers questions about the signed-in user from the ApplicationUser that SettingsHelper holds,
 * such as the one LoginInteractorImpl.verifyOtp saves, without any network call. Both methods read
 * SettingsHelper afresh each time, so they reflect the latest saved user.
 */
package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The signed-in user's account, as stored by SettingsHelper.
 */
public class UserAccountInteractorImpl implements UserAccountInteractor {

    private final NetworkManager mNetworkManager;
    private final SettingsHelper mSettingsHelper;
    private final FirebaseNetworkManager mFirebaseNetworkManager;

    public UserAccountInteractorImpl(NetworkManager networkManager, SettingsHelper settingsHelper,
                                     FirebaseNetworkManager firebaseNetworkManager) {
        mNetworkManager = networkManager;
        mSettingsHelper = settingsHelper;
        mFirebaseNetworkManager = firebaseNetworkManager;
    }

    @Override
    public boolean isUserSignedIn() {
        ApplicationUser user = mSettingsHelper.getApplicationUser();
        // Signed in means a stored user with a non-null access token: a missing user and a user
        // whose accessToken is null both give false. The token is not checked for emptiness or
        // expiry.
        return user != null && user.accessToken != null;
    }

    @Override
    public ApplicationUser getUser() {
        // May return null when no user is stored, the case isUserSignedIn guards against.
        return mSettingsHelper.getApplicationUser();
    }
}
