/*
 * Declares the backend endpoints tied to the signed-in user as Retrofit 1 methods that return
 * RxJava Observables; the paths are relative to the endpoint of the RestAdapter that creates the
 * gateway.
 */
package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayList;
import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Path;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * Retrofit gateway for the backend calls made on behalf of the signed-in user (Bearer token).
 */
public interface AlchemyAuthorizedGateway {

    /**
     * The server's answer is read back into the same DeviceCreateRequest type that was sent.
     */
    @POST("/devices")
    Observable<DeviceCreateRequest> registerDevice(@Body DeviceCreateRequest deviceCreateRequest);

    @GET("/servicedirectory/categories/{categoryId}/businesses")
    Observable<ArrayList<ServiceDirectoryBusiness>> getServiceDirectoryBusinesses(@Path("categoryId") String categoryId);

    @GET("/servicedirectory/businesses/{businessId}")
    Observable<ServiceDirectoryBusiness> getServiceDirectoryBusiness(@Path("businessId") String businessId);

    /**
     * Liking and unliking share one path: POST adds the like, DELETE removes it, and both return a
     * business.
     */
    @POST("/servicedirectory/businesses/{businessId}/like")
    Observable<ServiceDirectoryBusiness> likeServiceDirectoryBusiness(@Path("businessId") String businessId, @Body JsonObject body);

    @DELETE("/servicedirectory/businesses/{businessId}/like")
    Observable<ServiceDirectoryBusiness> unlikeServiceDirectoryBusiness(@Path("businessId") String businessId);

    /**
     * On the single /panic path, GET reads the alert, POST activates it and DELETE deletes it.
     */
    @GET("/panic")
    Observable<LinkedTreeMap<String, Boolean>> getPanicAlert();

    @POST("/panic")
    Observable<Response> activatePanicAlert(@Body JsonObject body);

    @DELETE("/panic")
    Observable<Response> deletePanicAlert();

    @POST("/chat/groups/{groupId}/messages")
    Observable<Response> sendChatMessage(@Path("groupId") String groupId, @Body SendChatRequest sendChatRequest);

    /**
     * These two use fully qualified annotations but map like the others: GET reads the profile and
     * PUT replaces it with the one sent.
     */
    @retrofit.http.GET("/profile")
    Observable<za.co.immedia.alchemy.models.user.UserProfile> getProfile();

    @retrofit.http.PUT("/profile")
    Observable<za.co.immedia.alchemy.models.user.UserProfile> updateProfile(@Body za.co.immedia.alchemy.models.user.UserProfile profile);
}
