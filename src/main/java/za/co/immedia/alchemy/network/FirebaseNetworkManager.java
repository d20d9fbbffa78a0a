package za.co.immedia.alchemy.network;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Provider;

/**
 * Calls to Google's device services: the push token and the SMS retriever. Each is obtained only
 * when used.
 */
public class FirebaseNetworkManager {

    private final Provider<FirebaseInstanceId> mFirebaseInstanceIdProvider;
    private final Provider<SmsRetrieverClient> mSmsRetrieverClientProvider;

    public FirebaseNetworkManager(Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
                                  Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
        mFirebaseInstanceIdProvider = firebaseInstanceIdProvider;
        mSmsRetrieverClientProvider = smsRetrieverClientProvider;
    }

    public String getPushToken() {
        return mFirebaseInstanceIdProvider.get().getToken();
    }
}
