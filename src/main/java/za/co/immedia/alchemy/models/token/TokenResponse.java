/*
 * Gson fills each field from the snake_case JSON key named in its annotation, so the Java names
 * can differ from the wire names.
 */
package za.co.immedia.alchemy.models.token;

import com.google.gson.annotations.SerializedName;

/**
 * The token endpoint's answer.
 */
public class TokenResponse {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("expires_in")
    public long expiresIn;
}
