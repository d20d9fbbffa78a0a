/*
 * Declares Retrofit 1 endpoints that each return an RxJava Observable, so a request goes out when
 * a caller subscribes and its result or error arrives through that Observable. Paths are relative
 * to the endpoint the adapter is built with, and {tenantId} is filled from the argument of the
 * tenant-scoped methods.
 */
package za.co.immedia.alchemy.network.interfaces;

import java.util.ArrayList;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import za.co.immedia.alchemy.models.competitions.CompetitionResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;
import java.util.List;
import retrofit.http.Path;
import za.co.immedia.alchemy.rewind.model.LiveResponse;
import za.co.immedia.alchemy.ui.home.HomeTab;

/**
 * Retrofit gateway for the backend's public API (no user token).
 */
public interface AlchemyGateway {

    @GET("/competitions")
    Observable<CompetitionResponse> getCompetitions(@Query("page") int page);

    @GET("/servicedirectory/categories")
    Observable<ArrayList<ServiceDirectoryCategory>> getServiceDirectoryCategories();

    /**
     * Returning Retrofit's raw Response leaves the answer unconverted. The OTP request and its
     * verification both take their body as a free-form map.
     */
    @retrofit.http.POST("/otp")
    rx.Observable<retrofit.client.Response> requestOtp(@retrofit.http.Body java.util.Map<String, Object> body);

    @retrofit.http.POST("/otp/verify")
    rx.Observable<za.co.immedia.helperkit.model.ApplicationUser> verifyOtp(@retrofit.http.Body java.util.Map<String, Object> body);

    @GET("/tenants/{tenantId}/tabs")
    Observable<List<HomeTab>> getHomeTabs(@Path("tenantId") String tenantId);

    @GET("/tenants/{tenantId}/livestreams")
    Observable<List<LiveResponse>> getLiveStreams(@Path("tenantId") String tenantId);
}
