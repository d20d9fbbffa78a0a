package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import za.co.immedia.alchemy.models.token.TokenResponse;

/**
 * Retrofit gateway for the OAuth token endpoint.
 */
public interface TokenApi {

    /**
     * Blocking, so the authenticator can renew the token on OkHttp's thread.
     */
    @FormUrlEncoded
    @POST("/token")
    TokenResponse refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);
}
