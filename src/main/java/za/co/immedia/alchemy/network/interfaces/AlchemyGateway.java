package za.co.immedia.alchemy.network.interfaces;

import java.util.ArrayList;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import za.co.immedia.alchemy.models.competitions.CompetitionResponse;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

/**
 * Retrofit gateway for the backend's public API (no user token).
 */
public interface AlchemyGateway {

    @GET("/competitions")
    Observable<CompetitionResponse> getCompetitions(@Query("page") int page);

    @GET("/servicedirectory/categories")
    Observable<ArrayList<ServiceDirectoryCategory>> getServiceDirectoryCategories();

    @retrofit.http.POST("/otp")
    rx.Observable<retrofit.client.Response> requestOtp(@retrofit.http.Body java.util.Map<String, Object> body);

    @retrofit.http.POST("/otp/verify")
    rx.Observable<za.co.immedia.helperkit.model.ApplicationUser> verifyOtp(@retrofit.http.Body java.util.Map<String, Object> body);
}
