/*
 * Keeps what the chat's backend calls depend on in final fields set once by the constructor: the
 * listener for results, the network manager, a media helper and a Provider of the
 * CompositeSubscription. Holding the Provider defers fetching the subscription until get(), and a
 * scoped Provider gives every holder the same instance.
 */
package za.co.immedia.alchemy.interactors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.MediaHelper;

/**
 * The chat's backend calls, built by ChatModule.
 */
public class ChatInteractorImpl implements ChatInteractor {
    private final ChatInteractorListener mListener;
    private final NetworkManager mNetworkManager;
    private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;
    private final MediaHelper mMediaHelper;

    public ChatInteractorImpl(ChatInteractorListener listener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscriptionProvider, MediaHelper mediaHelper) {
        mListener = listener;
        mNetworkManager = networkManager;
        mCompositeSubscriptionProvider = compositeSubscriptionProvider;
        mMediaHelper = mediaHelper;
    }
}
