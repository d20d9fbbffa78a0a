/*
 * OkHttp calls authenticate after a 401. A returned request is sent in place of the failed one,
 * and null hands the 401 to the caller. The stored user supplies the refresh token, and the new
 * tokens are saved before the retry, so later requests that read the stored user get them too.
 */
package za.co.immedia.alchemy.remote.interceptors;

import android.content.Context;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import retrofit.RetrofitError;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.models.token.TokenResponse;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * Answers a 401 from the authorized gateway: renews the bearer token with the stored refresh token
 * through TokenApi, saves it, and repeats the request once with it.
 */
public class AuthAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) {
        // priorResponse is set only on the response to a retried request. A sequence of 401,
        // renewal, retry and 401 therefore stops here instead of looping.
        if (response.priorResponse() != null) {
            // The renewed token was refused as well.
            return null;
        }
        Context context = App.getAppContext();
        // A new module builds the helpers on every 401.
        AlchemyModule module = new AlchemyModule(context);
        SettingsHelper settingsHelper = module.provideSettingsHelper(context, module.provideGson());
        ApplicationUser user = settingsHelper.getApplicationUser();
        if (user == null || user.refreshToken == null) {
            return null;
        }
        TokenApi tokenApi = module.provideAlchemyTokenGateway(context, module.provideTenantConfigurationHelper(module.provideUrlHelper()));
        TokenResponse token;
        try {
            token = tokenApi.refreshToken("refresh_token", user.refreshToken);
        } catch (RetrofitError e) {
            return null;
        }
        user.accessToken = token.accessToken;
        user.refreshToken = token.refreshToken;
        settingsHelper.setUser(user);
        // header replaces any Authorization header of the original request.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + token.accessToken)
                .build();
    }
}
