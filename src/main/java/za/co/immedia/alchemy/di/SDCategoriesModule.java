/*
 * Wires the categories screen so that one presenter impl sits at the center: it receives
 * interactor results as SDCategoriesInteractorListener and adapter events as
 * SDCategoriesAdapterListener, and is exposed as SDCategoriesPresenter. With all bindings
 * @ActivityScope, these three interfaces resolve to the same object within a component. The
 * presenter depends on the interactor and the adapter only through Providers, since both of those
 * depend back on the presenter; the Providers let Dagger create the presenter first and defer
 * building the other two.
 */
package za.co.immedia.alchemy.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.SDCategoriesInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesView;
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesInteractorListener;
import za.co.immedia.alchemy.utils.ImageLoader;

@Module
public class SDCategoriesModule {

    private final SDCategoriesView sdCategoriesView;
    /**
     * Held from construction and passed straight into the adapter rather than taken from the
     * graph.
     */
    private final ImageLoader imageLoader;

    public SDCategoriesModule(SDCategoriesView sdCategoriesView, ImageLoader imageLoader) {
        this.sdCategoriesView = sdCategoriesView;
        this.imageLoader = imageLoader;
    }

    @Provides
    @ActivityScope
    public SDCategoriesAdapter provideSDCategoriesAdapter(SDCategoriesAdapterListener sdCategoriesAdapterListener) {
        // The listener argument is the scoped presenter impl, so adapter events reach the same
        // presenter that holds this adapter's Provider.
        return new SDCategoriesAdapter(imageLoader, sdCategoriesAdapterListener);
    }

    @Provides
    @ActivityScope
    public SDCategoriesView provideSDCategoriesView() {
        return sdCategoriesView;
    }

    @Provides
    @ActivityScope
    public SDCategoriesPresenterImpl provideSDCategoriesPresenterImpl(SDCategoriesView sdCategoriesView,
                                                                      Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
                                                                      Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
        // The sdCategoriesView parameter is filled by provideSDCategoriesView, which means it is
        // the view given to the constructor.
        return new SDCategoriesPresenterImpl(sdCategoriesView, sdCategoriesUseCaseProvider, sdCategoriesAdapterProvider);
    }

    @Provides
    @ActivityScope
    public SDCategoriesInteractor provideSDCategoriesUseCase(SDCategoriesInteractorListener sdCategoriesInteractorListener,
                                                             Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                             NetworkManager networkManager) {
        // The listener here is also the presenter impl, so the interactor reports back to it.
        return new SDCategoriesInteractorImpl(sdCategoriesInteractorListener, compositeSubscriptionProvider, networkManager);
    }

    @Provides
    @ActivityScope
    public SDCategoriesAdapterListener provideSDCategoriesAdapterListener(SDCategoriesPresenterImpl sdCategoriesPresenterImpl) {
        return sdCategoriesPresenterImpl;
    }

    @Provides
    @ActivityScope
    public SDCategoriesPresenter provideSDCategoriesPresenter(SDCategoriesPresenterImpl sdCategoriesPresenterImpl) {
        return sdCategoriesPresenterImpl;
    }

    @Provides
    @ActivityScope
    public SDCategoriesInteractorListener provideSDCategoriesUsaCaseListener(SDCategoriesPresenterImpl sdCategoriesPresenterImpl) {
        return sdCategoriesPresenterImpl;
    }

}
