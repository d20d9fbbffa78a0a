/*
 * Row actions the listings adapter reports. The presenter turns them into intents, like or unlike
 * requests, the detail screen, or a dialog.
 */
package za.co.immedia.alchemy.ui.services.listeners;

import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;

/**
 * Hears the actions of a business listing row.
 */
public interface SDListingsAdapterListener {
    void onClickEmail(String email);

    void onClickCall(String phoneNumber, String name);

    void onClickShare(String url, String name, String phoneNumber, String address, String email);

    void onClickWebsite(String url);

    void onClickLocation(ServiceDirectoryBusiness business);

    void onClickBusiness(ServiceDirectoryBusiness business);

    /**
     * The position is the adapter row. The presenter passes it to the interactor, which returns it
     * so the right row can be updated.
     */
    void onClickUnlike(String id, int position);

    void onClickLike(String id, int position);

    void showAlertDialog(String title, String message);
}
