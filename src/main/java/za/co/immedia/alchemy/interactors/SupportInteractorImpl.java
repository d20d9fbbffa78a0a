/*
 * Implements SupportInteractor, which declares no methods, and keeps the NetworkManager supplied
 * at construction as its only state.
 */
package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * The support screen's backend calls, built by SupportModule.
 */
public class SupportInteractorImpl implements SupportInteractor {
    private final NetworkManager mNetworkManager;

    public SupportInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }
}
