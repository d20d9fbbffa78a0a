/*
 * Callbacks through which the detail interactor gives its presenter either the business or the
 * failure.
 */
package za.co.immedia.alchemy.ui.services.listeners;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * The outcome of fetching one business.
 */
public interface SDBusinessDetailInteractorListener {
    void onBusinessFetched(ServiceDirectoryBusiness business);

    void onBusinessFetchFailed(Throwable e);
}
