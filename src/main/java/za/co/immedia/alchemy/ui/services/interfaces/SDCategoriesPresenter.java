package za.co.immedia.alchemy.ui.services.interfaces;

import za.co.immedia.alchemy.ui.services.adapters.SDCategoriesAdapter;

/**
 * Loads and filters the service directory's categories.
 */
public interface SDCategoriesPresenter {
    SDCategoriesAdapter getAdapter();

    void fetchCategories();

    void filter(String query);
}
