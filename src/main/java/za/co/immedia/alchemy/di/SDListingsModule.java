/*
 * Wires the listings screen around one presenter impl that both drives and hears from an
 * interactor and an adapter: it is bound as SDListingsPresenter, SDListingsInteractorListener and
 * SDListingsAdapterListener. Because every binding is @ActivityScope, these three resolve to one
 * instance per component. The interactor and the adapter each need the presenter, so the presenter
 * takes them only as Providers, which lets Dagger construct it first and supply the others on
 * demand. ResourceHelper reaches both the presenter and the adapter, while SettingsHelper reaches
 * only the adapter.
 */
package za.co.immedia.alchemy.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDListingsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsView;
import za.co.immedia.alchemy.ui.services.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.ui.services.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@Module
public class SDListingsModule {

    /**
     * This module binds no SDListingsView, so the view given at construction reaches the presenter
     * only through this field.
     */
    private final SDListingsView sdListingsView;

    public SDListingsModule(SDListingsView sdListingsView) {
        this.sdListingsView = sdListingsView;
    }

    @Provides
    @ActivityScope
    public SDListingsPresenterImpl provideSDListingsPresenterImpl(Provider<SDListingsInteractor> sdListingsUseCaseProvider,
                                                                  Provider<SDListingsAdapter> sdListingsAdapterProvider,
                                                                  ResourceHelper resourceHelper) {
        return new SDListingsPresenterImpl(sdListingsView, sdListingsUseCaseProvider, sdListingsAdapterProvider, resourceHelper);
    }

    @Provides
    @ActivityScope
    public SDListingsInteractor provideSDListingsInteractor(SDListingsInteractorListener sdListingsInteractorListener,
                                                            Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                            NetworkManager networkManager) {
        // The listener argument is the scoped presenter impl, so results come back to the
        // presenter that holds this interactor's Provider.
        return new SDListingsInteractorImpl(sdListingsInteractorListener, compositeSubscriptionProvider, networkManager);
    }

    @Provides
    @ActivityScope
    public SDListingsAdapter provideSDListingsAdapter(SDListingsAdapterListener sdListingsAdapterListener,
                                                      ResourceHelper resourceHelper,
                                                      SettingsHelper settingsHelper) {
        // Its listener is again the presenter impl, so adapter callbacks reach the same presenter.
        return new SDListingsAdapter(sdListingsAdapterListener, resourceHelper, settingsHelper);
    }

    @Provides
    @ActivityScope
    public SDListingsAdapterListener provideSDListingsAdapterListener(SDListingsPresenterImpl sdListingsPresenterImpl) {
        return sdListingsPresenterImpl;
    }

    @Provides
    @ActivityScope
    public SDListingsInteractorListener provideSDListingsInteractorListener(SDListingsPresenterImpl sdListingsPresenterImpl) {
        return sdListingsPresenterImpl;
    }

    @Provides
    @ActivityScope
    public SDListingsPresenter provideSDListingsPresenter(SDListingsPresenterImpl sdListingsPresenterImpl) {
        return sdListingsPresenterImpl;
    }

}
