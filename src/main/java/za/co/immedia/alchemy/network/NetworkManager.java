package za.co.immedia.alchemy.network;

import android.content.Context;

import rx.Observable;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;

/**
 * The interactors' single entry to the backend's gateways.
 */
public class NetworkManager {

    private final Context mContext;
    private final AlchemyGateway mAlchemyGateway;
    private final TokenApi mTokenApi;
    private final AlchemyAuthorizedGateway mAlchemyAuthorizedGateway;
    private final AlchemyStaticGateway mAlchemyStaticGateway;

    public NetworkManager(Context context, AlchemyGateway alchemyGateway, TokenApi tokenApi,
                          AlchemyAuthorizedGateway alchemyAuthorizedGateway, AlchemyStaticGateway alchemyStaticGateway) {
        mContext = context;
        mAlchemyGateway = alchemyGateway;
        mTokenApi = tokenApi;
        mAlchemyAuthorizedGateway = alchemyAuthorizedGateway;
        mAlchemyStaticGateway = alchemyStaticGateway;
    }

    public Observable<DeviceCreateRequest> registerDevice(DeviceCreateRequest deviceCreateRequest) {
        return mAlchemyAuthorizedGateway.registerDevice(deviceCreateRequest);
    }

    public Observable<retrofit.client.Response> requestOtp(java.util.Map<String, Object> body) {
        return mAlchemyGateway.requestOtp(body);
    }

    public Observable<za.co.immedia.helperkit.model.ApplicationUser> verifyOtp(java.util.Map<String, Object> body) {
        return mAlchemyGateway.verifyOtp(body);
    }

    public Observable<za.co.immedia.alchemy.models.user.UserProfile> getProfile() {
        return mAlchemyAuthorizedGateway.getProfile();
    }

    public Observable<za.co.immedia.alchemy.models.user.UserProfile> updateProfile(za.co.immedia.alchemy.models.user.UserProfile profile) {
        return mAlchemyAuthorizedGateway.updateProfile(profile);
    }
}
