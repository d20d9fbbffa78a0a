package za.co.immedia.alchemy.models;

/**
 * The screen that played or showed an item, sent with telemetry.
 */
public enum TelemetryOrigin {
    MyPlayList,
    RewindTab
}
