/*
 * Produces PanicButtonPresenter instances from a DialBoardModule and providers for the panic
 * button interactor, the user account interactor and the CompositeSubscription. get() resolves all
 * three providers and hands the values to the static helper. The helper calls the module's
 * providesPanicButtonPresenter and rejects a null result. Nothing is cached, so every get() yields
 * a new presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;

public final class DialBoardModule_ProvidesPanicButtonPresenterFactory implements Factory<PanicButtonPresenter> {
    /**
     * Module that holds the panic button view passed to its constructor.
     */
    private final DialBoardModule module;
    private final Provider<PanicButtonInteractor> panicButtonInteractorProvider;
    private final Provider<UserAccountInteractor> userAccountInteractorProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    public DialBoardModule_ProvidesPanicButtonPresenterFactory(DialBoardModule dialBoardModule, Provider<PanicButtonInteractor> panicButtonInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        this.module = dialBoardModule;
        this.panicButtonInteractorProvider = panicButtonInteractorProvider;
        this.userAccountInteractorProvider = userAccountInteractorProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override
    public PanicButtonPresenter get() {
        // Each provider is resolved on every call, so a presenter gets its own
        // CompositeSubscription only if that type's binding is unscoped.
        return providesPanicButtonPresenter(module, panicButtonInteractorProvider.get(), userAccountInteractorProvider.get(), compositeSubscriptionProvider.get());
    }

    /**
     * Stores the providers without resolving any of them.
     */
    public static DialBoardModule_ProvidesPanicButtonPresenterFactory create(DialBoardModule dialBoardModule, Provider<PanicButtonInteractor> panicButtonInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        return new DialBoardModule_ProvidesPanicButtonPresenterFactory(dialBoardModule, panicButtonInteractorProvider, userAccountInteractorProvider, compositeSubscriptionProvider);
    }

    public static PanicButtonPresenter providesPanicButtonPresenter(DialBoardModule instance, PanicButtonInteractor panicButtonInteractor, UserAccountInteractor userAccountInteractor, CompositeSubscription compositeSubscription) {
        // checkNotNull throws a NullPointerException with the given message when the module
        // returns null.
        return Preconditions.checkNotNull(instance.providesPanicButtonPresenter(panicButtonInteractor, userAccountInteractor, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
    }
}
