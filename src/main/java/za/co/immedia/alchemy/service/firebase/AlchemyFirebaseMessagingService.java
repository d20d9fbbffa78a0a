/*
 * Hands each incoming push message's data map to PushMessageBuilder for display. On a new push
 * token, it stores the token and starts AlchemyUpdatePushTokenService to register it.
 */
package za.co.immedia.alchemy.service.firebase;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Receives the app's push messages and new push tokens.
 */
public class AlchemyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    Gson gson;

    @Inject
    SettingsHelper settingsHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map is passed on, so any notification part of the message is not read
        // here.
        new PushMessageBuilder(this).show(remoteMessage.getData());
    }

    /**
     * Keeps the new token and sends it to the backend.
     */
    @Override
    public void onNewToken(String token) {
        // The token is stored before the upload service starts, so it is kept even when that
        // service finds no signed-in user and sends nothing.
        settingsHelper.setPushToken(token);
        startService(new Intent(this, AlchemyUpdatePushTokenService.class)
                .putExtra(AlchemyUpdatePushTokenService.EXTRA_PUSH_TOKEN, token));
    }
}
