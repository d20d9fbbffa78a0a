/*
 * Callbacks that give the detail screen either the fetched business or the error that stopped the
 * fetch.
 */
package za.co.immedia.alchemy.ui.services.interfaces;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * The screen showing one business.
 */
public interface SDBusinessDetailView {
    void showBusiness(ServiceDirectoryBusiness business);

    void showError(Throwable e);
}
