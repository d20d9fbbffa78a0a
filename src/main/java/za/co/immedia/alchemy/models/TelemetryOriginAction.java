package za.co.immedia.alchemy.models;

/**
 * What the user did, as reported in telemetry.
 */
public enum TelemetryOriginAction {
    Viewed
}
