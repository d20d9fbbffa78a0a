/*
 * Supplies the support screen's view, interactor and presenter. The presenter is built in two
 * steps. provideDialboardPresenter makes a SupportPresenterImpl from the view, the interactor and
 * a subscription, and providesSupportPresenter then exposes that object under the SupportPresenter
 * interface.
 */
package za.co.immedia.alchemy.di

import dagger.Module
import dagger.Provides
import rx.subscriptions.CompositeSubscription
import za.co.immedia.alchemy.interactors.SupportInteractorImpl
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor
import za.co.immedia.alchemy.network.NetworkManager
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter
import za.co.immedia.alchemy.ui.support.interfaces.SupportView
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl

/**
 * Bindings for the support screen. Its functions are internal, so their JVM names carry the
 * module name, as the SupportModule_* factories call them.
 */
@Module
class SupportModule(private val supportView: SupportView) {

    @Provides
    internal fun providesSupportView(): SupportView = supportView

    @Provides
    internal fun providesSupportInteractor(networkManager: NetworkManager): SupportInteractor =
        SupportInteractorImpl(networkManager)

    /**
     * The supportView parameter resolves through providesSupportView, so it is the view given to
     * the constructor. Because the binding is unscoped, each request builds a new
     * SupportPresenterImpl.
     */
    @Provides
    internal fun provideDialboardPresenter(
        supportView: SupportView,
        supportInteractor: SupportInteractor,
        compositeSubscription: CompositeSubscription
    ): SupportPresenterImpl = SupportPresenterImpl(supportView, supportInteractor, compositeSubscription)

    /**
     * Returns its argument unchanged, so a request for SupportPresenter ends in
     * provideDialboardPresenter.
     */
    @Provides
    internal fun providesSupportPresenter(supportPresenter: SupportPresenterImpl): SupportPresenter =
        supportPresenter
}
