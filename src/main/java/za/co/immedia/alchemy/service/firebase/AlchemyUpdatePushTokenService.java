/*
 * Registers the device with the backend on each start command that carries a push token while a
 * user is signed in. It builds a DeviceCreateRequest from the device id, the token and the app's
 * service type. It then stops itself for that start whether the request succeeds or fails. Pending
 * requests are dropped in onDestroy by unsubscribing the injected CompositeSubscription.
 */
package za.co.immedia.alchemy.service.firebase;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * Sends the device's push token (the intent's EXTRA_PUSH_TOKEN) to the backend for the signed-in
 * user, then stops.
 */
public class AlchemyUpdatePushTokenService extends Service {

    public static final String EXTRA_PUSH_TOKEN = "za.co.immedia.alchemy.extra.PUSH_TOKEN";

    @Inject
    NetworkManager mNetworkManager;

    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Inject
    CompositeSubscription mCompositeSubscription;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getComponent().inject(this);
    }

    @SuppressLint("HardwareIds")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like a missing token.
        String pushToken = intent != null ? intent.getStringExtra(EXTRA_PUSH_TOKEN) : null;
        if (pushToken == null || !mUserAccountInteractor.isUserSignedIn()) {
            // stopSelf(startId) stops the service only if no later start has arrived, so a token
            // still uploading for a newer start keeps it alive.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        DeviceCreateRequest request = new DeviceCreateRequest();
        // ANDROID_ID is read as the device id. The lint suppression covers this hardware-id read.
        request.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        request.pushToken = pushToken;
        request.serviceType = App.getDeviceServiceType();
        mCompositeSubscription.add(mNetworkManager.registerDevice(request)
                .subscribe(device -> stopSelf(startId), throwable -> stopSelf(startId)));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing cancels any registration still in flight.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
