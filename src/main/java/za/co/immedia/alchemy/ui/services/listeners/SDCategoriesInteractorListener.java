package za.co.immedia.alchemy.ui.services.listeners;

import java.util.ArrayList;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory;

/**
 * The outcome of fetching the service directory categories.
 */
public interface SDCategoriesInteractorListener {
    void onCategoriesFetched(ArrayList<ServiceDirectoryCategory> categories);

    void onCategoriesFetchFailed(Throwable e);
}
