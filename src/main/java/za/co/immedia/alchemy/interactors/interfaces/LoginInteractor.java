package za.co.immedia.alchemy.interactors.interfaces;

import retrofit.client.Response;

import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;
import za.co.immedia.helperkit.model.CosmosUser;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Sign-in by cellphone number and one-time code.
 */
public interface LoginInteractor {

    /**
     * Has the backend send a code to the number.
     */
    void requestOtp(String cellphoneNumber, OnRequestFinishedListener<Response> listener);

    /**
     * Confirms the code; on success the signed-in user is stored. cosmosUser and token may be
     * null.
     */
    void verifyOtp(String cellphoneNumber, String otp, CosmosUser cosmosUser, String token,
                   OnRequestFinishedListener<ApplicationUser> listener);

    /**
     * Signs in to GlobalLabs and stores its token (GlobalLabs tenants only).
     */
    void signInToGlobalLabs(String username, String password, OnRequestFinishedListener<String> listener);
}
