/*
 * Wires the business-detail screen as a loop in which the presenter drives the interactor and the
 * interactor reports back to the same presenter through SDBusinessDetailInteractorListener. Every
 * binding is @ActivityScope, so within one component the presenter impl is built once and shared
 * as both the SDBusinessDetailPresenter and the listener. The presenter takes only a Provider of
 * the interactor, which lets Dagger build the presenter before the interactor that depends on it;
 * without the Provider the cycle could not be resolved.
 */
package za.co.immedia.alchemy.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDBusinessDetailInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@Module
public class SDBusinessDetailModule {
    /**
     * Set once in the constructor; it is the only source of the view the presenter receives.
     */
    private final SDBusinessDetailView sdBusinessDetailView;

    public SDBusinessDetailModule(SDBusinessDetailView sdBusinessDetailView) {
        this.sdBusinessDetailView = sdBusinessDetailView;
    }

    @Provides
    @ActivityScope
    public SDBusinessDetailPresenterImpl provideSDBusinessDetailPresenterImpl(Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider,
                                                                              SettingsHelper settingsHelper,
                                                                              ResourceHelper resourceHelper) {
        return new SDBusinessDetailPresenterImpl(sdBusinessDetailView, sdBusinessDetailInteractorProvider, settingsHelper, resourceHelper);
    }

    @Provides
    @ActivityScope
    public SDBusinessDetailInteractor provideSDBusinessDetailInteractor(SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener,
                                                                        Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                        NetworkManager networkManager) {
        // The listener argument resolves to the scoped presenter impl, closing the loop back to
        // the presenter.
        return new SDBusinessDetailInteractorImpl(sdBusinessDetailInteractorListener, compositeSubscriptionProvider, networkManager);
    }

    @Provides
    @ActivityScope
    public SDBusinessDetailInteractorListener provideSDBusinessDetailInteractorListener(SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        // Returns the same scoped instance, so callbacks land on the presenter that owns the
        // interactor Provider.
        return sdBusinessDetailPresenterImpl;
    }

    @Provides
    @ActivityScope
    public SDBusinessDetailPresenter provideSDBusinessDetailPresenter(SDBusinessDetailPresenterImpl sdBusinessDetailPresenterImpl) {
        return sdBusinessDetailPresenterImpl;
    }

}
