package com.google.android.gms.auth.api.phone;

import android.content.Context;

/**
 * Stand-in for Play services' SmsRetrieverClient, bound to a context.
 */
public class SmsRetrieverClient {

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    /**
     * Play services would now watch for the app's SMS and broadcast it as SMS_RETRIEVED_ACTION;
     * there is no SMS to read here, so the broadcast comes from whoever delivers the message.
     */
    public void startSmsRetriever() {
    }
}
