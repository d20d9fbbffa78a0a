package za.co.immedia.alchemy.models.devices;

/**
 * Registers a device and its push token with the backend.
 */
public class DeviceCreateRequest {

    public String deviceId;

    public String pushToken;

    /**
     * The push service the device uses (App.getDeviceServiceType()).
     */
    public String serviceType;

    public String platform = "android";
}
