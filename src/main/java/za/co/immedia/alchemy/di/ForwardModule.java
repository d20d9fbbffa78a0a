/*
 * Binds the forward screen's view and presenter for any component that includes this module. The
 * view given to the constructor is the only ForwardView source here, so the presenter's
 * ForwardView parameter gets that same view. The network manager and subscription come from
 * elsewhere in the graph.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.ForwardPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ForwardView;

/**
 * Bindings for the forward preview screen.
 */
@dagger.Module
public class ForwardModule {
    private final ForwardView mForwardView;

    public ForwardModule(ForwardView forwardView) {
        mForwardView = forwardView;
    }

    @Provides
    public ForwardView provideForwardView() {
        return mForwardView;
    }

    /**
     * Unscoped, so every request builds a new ForwardPresenterImpl.
     */
    @Provides
    public ForwardPresenter provideForwardPresenter(ForwardView forwardView, NetworkManager networkManager, CompositeSubscription compositeSubscription) {
        return new ForwardPresenterImpl(forwardView, networkManager, compositeSubscription);
    }
}
