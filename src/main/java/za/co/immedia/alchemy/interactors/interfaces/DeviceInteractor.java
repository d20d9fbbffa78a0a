package za.co.immedia.alchemy.interactors.interfaces;

import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Registers the device and its push token for the signed-in user.
 */
public interface DeviceInteractor {

    void registerDevice(DeviceCreateRequest deviceCreateRequest, OnRequestFinishedListener<DeviceCreateRequest> listener);
}
