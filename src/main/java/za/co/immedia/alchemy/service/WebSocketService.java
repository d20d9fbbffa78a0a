/*
 * Opens a single OkHttp web socket on the first start command made while a user is signed in, and
 * turns each text frame into an app broadcast. Later start commands reuse the open socket. A
 * failure clears it, so the next start command opens a new one. onDestroy closes it.
 */
package za.co.immedia.alchemy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Keeps a web socket to the backend open for the signed-in user while started, and broadcasts
 * each message it receives (ACTION_MESSAGE, text in EXTRA_MESSAGE).
 */
public class WebSocketService extends Service {

    public static final String ACTION_MESSAGE = "za.co.immedia.alchemy.action.WEB_SOCKET_MESSAGE";
    public static final String EXTRA_MESSAGE = "za.co.immedia.alchemy.extra.WEB_SOCKET_MESSAGE";

    @Inject
    Gson mGson;

    @Inject
    SettingsHelper mSettingsHelper;

    @Inject
    UrlHelper mUrlHelper;

    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Inject
    TenantConfigurationHelper mTenantConfigurationHelper;

    private WebSocket mWebSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are injected here, and onCreate runs before any onStartCommand, so they are set
        // by the time they are read.
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a socket exists, further starts do nothing. When no user is signed in, nothing is
        // opened, yet the service still stays started.
        if (mWebSocket == null && mUserAccountInteractor.isUserSignedIn()) {
            // tenantId is appended with '?', so the base URL is taken to carry no query of its
            // own, or the result would hold two '?'.
            Request request = new Request.Builder()
                    .url(mUrlHelper.getWebSocketUrl(this) + "?tenantId=" + mTenantConfigurationHelper.getTenantId())
                    .header("Authorization", "Bearer " + mSettingsHelper.getApplicationUser().accessToken)
                    .build();
            mWebSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    // Runs on OkHttp's reader thread. sendBroadcast may be called from any thread.
                    sendBroadcast(new Intent(ACTION_MESSAGE).putExtra(EXTRA_MESSAGE, text));
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                    // Clearing the field is the only recovery: there is no retry, and the next
                    // onStartCommand reconnects.
                    mWebSocket = null;
                }
            });
        }
        // START_STICKY lets the system restart the service with a null intent, which is harmless
        // because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mWebSocket != null) {
            // 1000 is the normal-closure code of the web socket protocol.
            mWebSocket.close(1000, null);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
