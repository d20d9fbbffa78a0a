/*
 * Signs in to GlobalLabs through the backend: a Retrofit gateway built against the backend's
 * globallabs path posts the credentials, and the token is read out of the JSON reply.
 */
package za.co.immedia.alchemy.network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jakewharton.retrofit.Ok3Client;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

import za.co.immedia.alchemy.exceptions.handler.RetrofitErrorHandler;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Calls to the GlobalLabs service of GlobalLabs tenants, under the backend's globallabs path.
 */
public class GlobalLabsNetworkManager {

    private final GlobalLabsGateway mGlobalLabsGateway;

    public GlobalLabsNetworkManager(Context context) {
        // "globallabs" is appended with no slash, so the backend URL must end in one; the
        // gateway's "/token" then gives the full path globallabs/token. Errors pass through the
        // shared RetrofitErrorHandler.
        mGlobalLabsGateway = new RestAdapter.Builder()
                .setEndpoint(UrlHelper.getInstance().getBackendUrl(context) + "globallabs")
                .setErrorHandler(RetrofitErrorHandler.getInstance())
                .setClient(new Ok3Client(new OkHttpClient()))
                .build()
                .create(GlobalLabsGateway.class);
    }

    /**
     * Emits the GlobalLabs auth token of the account.
     */
    public Observable<String> signIn(String username, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // Only the reply's "token" member is emitted, read as a string, and the other members of
        // the JSON are dropped.
        return mGlobalLabsGateway.signIn(body).map(response -> response.get("token").getAsString());
    }

    interface GlobalLabsGateway {
        @POST("/token")
        Observable<JsonObject> signIn(@Body Map<String, Object> body);
    }
}
