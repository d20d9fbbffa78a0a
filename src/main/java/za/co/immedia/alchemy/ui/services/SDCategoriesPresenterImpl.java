/*
 * Connects the categories screen, the categories interactor and the adapter. fetchCategories
 * starts the interactor. A success hands the list to the adapter, and a failure goes to the view's
 * showError. As the adapter listener, it turns a tap on a category into view.openListings, and
 * filter passes the query to the adapter's Filter.
 */
package za.co.immedia.alchemy.ui.services;

import java.util.ArrayList;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDCategoriesView;
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesInteractorListener;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

/**
 * Loads the categories into the adapter and opens a category's listings when one is tapped. The
 * interactor and adapter are read from their providers only after construction.
 */
public class SDCategoriesPresenterImpl implements SDCategoriesPresenter, SDCategoriesAdapterListener, SDCategoriesInteractorListener {
    private final SDCategoriesView mView;
    private final Provider<SDCategoriesInteractor> mInteractorProvider;
    /**
     * Both the view, through getAdapter, and the interactor callbacks read the adapter from this
     * provider. They only reach the list on screen if the provider returns the same adapter each
     * time.
     */
    private final Provider<SDCategoriesAdapter> mAdapterProvider;

    public SDCategoriesPresenterImpl(SDCategoriesView view, Provider<SDCategoriesInteractor> interactorProvider, Provider<SDCategoriesAdapter> adapterProvider) {
        mView = view;
        mInteractorProvider = interactorProvider;
        mAdapterProvider = adapterProvider;
    }

    @Override
    public SDCategoriesAdapter getAdapter() {
        // Calls get() on each use, so nothing is cached in the presenter.
        return mAdapterProvider.get();
    }

    @Override
    public void fetchCategories() {
        mInteractorProvider.get().fetchCategories();
    }

    @Override
    public void filter(String query) {
        // Android's Filter.filter runs the filtering on a worker thread and publishes the result
        // on the main thread, so the list updates after this call returns.
        getAdapter().getFilter().filter(query);
    }

    @Override
    public void onClickCategory(String id, String name) {
        // The id and name come from the tapped row. The view uses the name as the next screen's
        // title.
        mView.openListings(id, name);
    }

    @Override
    public void onCategoriesFetched(ArrayList<ServiceDirectoryCategory> categories) {
        // Hands the fetched list to the adapter the RecyclerView shows. A later fetch, for example
        // after the view is re-created, calls the same adapter method again.
        getAdapter().addServiceDirectoryCategories(categories);
    }

    @Override
    public void onCategoriesFetchFailed(Throwable e) {
        // The error goes to the view, which shows a generic message.
        mView.showError(e);
    }
}
