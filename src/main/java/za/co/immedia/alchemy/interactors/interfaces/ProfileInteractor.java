/*
 * Both calls report through OnRequestFinishedListener; ProfileInteractorImpl delivers results on
 * the main thread and passes on the backend's error message when there is one.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.models.user.UserProfile;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Reads and saves the signed-in user's profile.
 */
public interface ProfileInteractor {

    void getProfile(OnRequestFinishedListener<UserProfile> listener);

    void updateProfile(UserProfile profile, OnRequestFinishedListener<UserProfile> listener);
}
