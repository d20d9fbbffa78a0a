package za.co.immedia.alchemy.ui.services.listeners;

import java.util.ArrayList;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * The outcome of fetching a category's businesses, and of liking or unliking one of them.
 */
public interface SDListingsInteractorListener {
    void onListingsFetched(ArrayList<ServiceDirectoryBusiness> businesses);

    void onLikeUpdated(int position, ServiceDirectoryBusiness business);

    void onRequestFailed(Throwable e);
}
