package com.google.android.gms.analytics;

/**
 * Stand-in for Play services' analytics Tracker: there is no analytics service here, so its
 * settings go nowhere.
 */
public class Tracker {

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
