package com.google.android.gms.auth.api.phone;

/**
 * Stand-in for Play services' SmsRetrieverClient.
 */
public class SmsRetrieverClient {

    /**
     * Play services would now watch for the app's SMS and broadcast it as SMS_RETRIEVED_ACTION;
     * there is no SMS to read here, so the broadcast comes from whoever delivers the message.
     */
    public void startSmsRetriever() {
    }
}
