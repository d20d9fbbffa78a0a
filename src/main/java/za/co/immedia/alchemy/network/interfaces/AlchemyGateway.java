package za.co.immedia.alchemy.network.interfaces;

/**
 * Retrofit gateway for the backend's public API (no user token).
 */
public interface AlchemyGateway {

    @retrofit.http.POST("/otp")
    rx.Observable<retrofit.client.Response> requestOtp(@retrofit.http.Body java.util.Map<String, Object> body);

    @retrofit.http.POST("/otp/verify")
    rx.Observable<za.co.immedia.helperkit.model.ApplicationUser> verifyOtp(@retrofit.http.Body java.util.Map<String, Object> body);
}
