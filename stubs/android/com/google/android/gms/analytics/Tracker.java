package com.google.android.gms.analytics;

/**
 * Stand-in for Play services' analytics Tracker: one tracking id and its settings.
 */
public class Tracker {

    private final String trackingId;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }
}
