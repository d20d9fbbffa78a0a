package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;

/**
 * Retrofit gateway for the backend calls made on behalf of the signed-in user (Bearer token).
 */
public interface AlchemyAuthorizedGateway {

    @POST("/devices")
    Observable<DeviceCreateRequest> registerDevice(@Body DeviceCreateRequest deviceCreateRequest);

    @retrofit.http.GET("/profile")
    Observable<za.co.immedia.alchemy.models.user.UserProfile> getProfile();

    @retrofit.http.PUT("/profile")
    Observable<za.co.immedia.alchemy.models.user.UserProfile> updateProfile(@Body za.co.immedia.alchemy.models.user.UserProfile profile);
}
