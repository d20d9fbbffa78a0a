/*
 * Reads and saves the user's profile through NetworkManager. Both calls go through Requests.call,
 * so results arrive on the main thread and a backend error message replaces the raw Retrofit
 * error. Subscriptions join the CompositeSubscription given at construction, so clearing it drops
 * a pending read or save.
 */
package za.co.immedia.alchemy.interactors;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.models.user.UserProfile;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Profile calls through the authorized gateway; the subscriptions go to the view's holder.
 */
public class ProfileInteractorImpl implements ProfileInteractor {

    private final NetworkManager mNetworkManager;
    private final CompositeSubscription mCompositeSubscription;

    public ProfileInteractorImpl(NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        mNetworkManager = networkManager;
        mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void getProfile(OnRequestFinishedListener<UserProfile> listener) {
        mCompositeSubscription.add(Requests.call(mNetworkManager.getProfile(), listener));
    }

    @Override
    public void updateProfile(UserProfile profile, OnRequestFinishedListener<UserProfile> listener) {
        // The listener receives the profile the backend call emits, not the object that was sent.
        mCompositeSubscription.add(Requests.call(mNetworkManager.updateProfile(profile), listener));
    }
}
