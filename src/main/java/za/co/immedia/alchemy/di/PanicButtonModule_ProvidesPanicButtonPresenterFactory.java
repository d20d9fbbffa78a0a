/*
 * Builds PanicButtonPresenter instances for a PanicButtonModule. get() resolves the panic button
 * interactor, user account interactor and CompositeSubscription providers, then the static helper
 * asks the module for a presenter and rejects a null result. The factory keeps no presenter, so
 * each get() creates a new one whose view is the one held by the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;

public final class PanicButtonModule_ProvidesPanicButtonPresenterFactory
        implements
        Factory<PanicButtonPresenter> {
    /**
     * Supplies the view indirectly, because the module's provider method uses its own stored view.
     */
    private final PanicButtonModule module;

    private final Provider<PanicButtonInteractor> panicButtonInteractorProvider;

    private final Provider<UserAccountInteractor> userAccountInteractorProvider;

    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    public PanicButtonModule_ProvidesPanicButtonPresenterFactory(
            PanicButtonModule module,
            Provider<PanicButtonInteractor> panicButtonInteractorProvider,
            Provider<UserAccountInteractor> userAccountInteractorProvider,
            Provider<CompositeSubscription> compositeSubscriptionProvider) {
        this.module = module;
        this.panicButtonInteractorProvider = panicButtonInteractorProvider;
        this.userAccountInteractorProvider = userAccountInteractorProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override
    public PanicButtonPresenter get() {
        // Providers are resolved in argument order on every call, so each presenter gets freshly
        // requested dependencies.
        return providesPanicButtonPresenter(
                module,
                panicButtonInteractorProvider.get(),
                userAccountInteractorProvider.get(),
                compositeSubscriptionProvider.get());
    }

    /**
     * Equivalent to the constructor; no provider is resolved here.
     */
    public static PanicButtonModule_ProvidesPanicButtonPresenterFactory create(
            PanicButtonModule module,
            Provider<PanicButtonInteractor> panicButtonInteractorProvider,
            Provider<UserAccountInteractor> userAccountInteractorProvider,
            Provider<CompositeSubscription> compositeSubscriptionProvider) {
        return new PanicButtonModule_ProvidesPanicButtonPresenterFactory(
                module,
                panicButtonInteractorProvider,
                userAccountInteractorProvider,
                compositeSubscriptionProvider);
    }

    public static PanicButtonPresenter providesPanicButtonPresenter(
            PanicButtonModule instance,
            PanicButtonInteractor panicButtonInteractor,
            UserAccountInteractor userAccountInteractor,
            CompositeSubscription compositeSubscription) {
        // Throws a NullPointerException with this message if providesPanicButtonPresenter returns
        // null, so callers never see a null presenter.
        return Preconditions.checkNotNull(
                instance.providesPanicButtonPresenter(
                        panicButtonInteractor, userAccountInteractor, compositeSubscription),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
