/*
 * Builds the sign-in request bodies as string-keyed maps and sends them through NetworkManager, or
 * through GlobalLabsNetworkManager for the GlobalLabs sign-in, always by way of Requests.call. Two
 * of the three calls wrap the caller's listener so that a successful result is saved to
 * SettingsHelper before the caller hears of it, while failures pass straight through. Every
 * subscription joins the shared CompositeSubscription, so clearing it cancels a pending sign-in
 * together with its save. verifyOtp needs the code that the backend sends after requestOtp.
 */
package za.co.immedia.alchemy.interactors;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.model.CosmosUser;

/**
 * Sign-in through the backend. The signed-in user, with its token, is stored through
 * SettingsHelper. Only GlobalLabs tenants are given a GlobalLabsNetworkManager.
 */
public class LoginInteractorImpl implements LoginInteractor {

    private final CompositeSubscription mCompositeSubscription;
    private final NetworkManager mNetworkManager;
    /**
     * Null when the four-argument constructor is used, so signInToGlobalLabs may only be called on
     * an instance that was given one.
     */
    private final GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    private final FirebaseNetworkManager mFirebaseNetworkManager;
    private final SettingsHelper mSettingsHelper;

    public LoginInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager,
                               GlobalLabsNetworkManager globalLabsNetworkManager,
                               FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
        mCompositeSubscription = compositeSubscription;
        mNetworkManager = networkManager;
        mGlobalLabsNetworkManager = globalLabsNetworkManager;
        mFirebaseNetworkManager = firebaseNetworkManager;
        mSettingsHelper = settingsHelper;
    }

    /**
     * For tenants without GlobalLabs: delegates with null in place of the GlobalLabs manager.
     */
    public LoginInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager,
                               FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
        this(compositeSubscription, networkManager, null, firebaseNetworkManager, settingsHelper);
    }

    @Override
    public void requestOtp(String cellphoneNumber, OnRequestFinishedListener<Response> listener) {
        // The map becomes the request body with the single key cellphoneNumber; HashMap accepts a
        // null number, so nothing is checked here.
        Map<String, Object> body = new HashMap<>();
        body.put("cellphoneNumber", cellphoneNumber);
        mCompositeSubscription.add(Requests.call(mNetworkManager.requestOtp(body), listener));
    }

    @Override
    public void verifyOtp(String cellphoneNumber, String otp, CosmosUser cosmosUser, String token,
                          OnRequestFinishedListener<ApplicationUser> listener) {
        // cosmosUser and token are put in even when null, so the map always holds all four keys.
        Map<String, Object> body = new HashMap<>();
        body.put("cellphoneNumber", cellphoneNumber);
        body.put("otp", otp);
        body.put("cosmosUser", cosmosUser);
        body.put("token", token);
        // The wrapper saves the user before forwarding it, so by the time the caller's onSuccess
        // runs, UserAccountInteractorImpl.isUserSignedIn already returns true, provided the user
        // has an access token.
        mCompositeSubscription.add(Requests.call(mNetworkManager.verifyOtp(body), new OnRequestFinishedListener<ApplicationUser>() {
            @Override
            public void onSuccess(ApplicationUser user) {
                mSettingsHelper.setUser(user);
                listener.onSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is stored on failure, so any user saved earlier stays in SettingsHelper
                // unchanged.
                listener.onError(e);
            }
        }));
    }

    @Override
    public void signInToGlobalLabs(String username, String password, OnRequestFinishedListener<String> listener) {
        // Same wrapping as verifyOtp: the GlobalLabs token is saved through SettingsHelper before
        // the caller's onSuccess sees it.
        mCompositeSubscription.add(Requests.call(mGlobalLabsNetworkManager.signIn(username, password), new OnRequestFinishedListener<String>() {
            @Override
            public void onSuccess(String globalLabsToken) {
                mSettingsHelper.setGlobalLabsAuthToken(globalLabsToken);
                listener.onSuccess(globalLabsToken);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        }));
    }
}
