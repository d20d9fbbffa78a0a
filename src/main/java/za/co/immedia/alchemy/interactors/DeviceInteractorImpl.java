/*
 * Sends a device registration to the backend through NetworkManager and hands the outcome to the
 * caller's listener by way of Requests.call, which runs the request on the io scheduler and
 * reports on the main thread. The subscription joins the shared CompositeSubscription, so clearing
 * that holder drops a registration still in flight.
 */
package za.co.immedia.alchemy.interactors;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestFinishedListener;

/**
 * Device registration through NetworkManager.
 */
public class DeviceInteractorImpl implements DeviceInteractor {

    private final CompositeSubscription mCompositeSubscription;
    private final NetworkManager mNetworkManager;

    public DeviceInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        mCompositeSubscription = compositeSubscription;
        mNetworkManager = networkManager;
    }

    @Override
    public void registerDevice(DeviceCreateRequest deviceCreateRequest, OnRequestFinishedListener<DeviceCreateRequest> listener) {
        // The listener hears whatever DeviceCreateRequest the backend call emits; a backend error
        // message, when present, replaces the raw Retrofit error.
        mCompositeSubscription.add(Requests.call(mNetworkManager.registerDevice(deviceCreateRequest), listener));
    }
}
