package com.google.android.gms.auth.api.phone;

import android.content.Context;

/**
 * Stand-in for Play services' SmsRetriever (play-services-auth-api-phone needs Google's services
 * on a device): hands out the client.
 */
public final class SmsRetriever {

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
