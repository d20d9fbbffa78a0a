/*
 * Implements DialBoardInteractor, which declares no methods, and keeps the NetworkManager passed
 * in at construction as its only state.
 */
package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

/**
 * The dial board's backend calls, built by DialBoardModule.
 */
public class DialBoardInteractorImpl implements DialBoardInteractor {
    private final NetworkManager mNetworkManager;

    public DialBoardInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }
}
