package za.co.immedia.alchemy.ui.services.interfaces;

import za.co.immedia.alchemy.ui.services.adapters.SDListingsAdapter;

/**
 * Loads and filters a category's businesses and handles their actions.
 */
public interface SDListingsPresenter {
    SDListingsAdapter getAdapter();

    void fetchListings(String categoryId);

    void filter(String query);
}
