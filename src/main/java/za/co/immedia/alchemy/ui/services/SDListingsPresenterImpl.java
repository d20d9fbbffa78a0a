/*
 * Connects a category's listings screen, the listings interactor and the adapter. fetchListings
 * and the like or unlike actions go to the interactor. Its callbacks fill the adapter, refresh one
 * row's like state, or report an error to the view. Row actions reported by the adapter become
 * Android intents, such as email, dial, share, web or map, which the view starts, or become the
 * detail screen or a dialog.
 */
package za.co.immedia.alchemy.ui.services;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import javax.inject.Provider;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.ui.services.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDListingsView;
import za.co.immedia.alchemy.ui.services.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.ui.services.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.utils.ResourceHelper;

/**
 * Loads a category's businesses into the adapter and turns the rows' actions into intents, likes
 * and the detail screen. The interactor and adapter are read from their providers only after
 * construction.
 */
public class SDListingsPresenterImpl implements SDListingsPresenter, SDListingsAdapterListener, SDListingsInteractorListener {
    private final SDListingsView mView;
    private final Provider<SDListingsInteractor> mInteractorProvider;
    /**
     * Everything here that reaches the list on screen assumes this provider returns the same
     * adapter each time.
     */
    private final Provider<SDListingsAdapter> mAdapterProvider;
    private final ResourceHelper mResourceHelper;

    public SDListingsPresenterImpl(SDListingsView view, Provider<SDListingsInteractor> interactorProvider, Provider<SDListingsAdapter> adapterProvider, ResourceHelper resourceHelper) {
        mView = view;
        mInteractorProvider = interactorProvider;
        mAdapterProvider = adapterProvider;
        mResourceHelper = resourceHelper;
    }

    @Override
    public SDListingsAdapter getAdapter() {
        return mAdapterProvider.get();
    }

    @Override
    public void fetchListings(String categoryId) {
        // Both this and the like calls call get(), so whether they share one interactor depends on
        // the binding's scope.
        mInteractorProvider.get().fetchListings(categoryId);
    }

    @Override
    public void filter(String query) {
        getAdapter().getFilter().filter(query);
    }

    @Override
    public void onClickEmail(String email) {
        // The address is appended with no check, so an empty email gives the bare URI mailto:.
        mView.startIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    @Override
    public void onClickCall(String phoneNumber, String name) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        mView.startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void onClickShare(String url, String name, String phoneNumber, String address, String email) {
        // The share text has one line each for name, address, phone, email and url, in that order.
        // The name is also the subject, and the chooser title comes from resources.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, name + "\n" + address + "\n" + phoneNumber + "\n" + email + "\n" + url);
        mView.startIntent(Intent.createChooser(intent, mResourceHelper.getString(R.string.title_share_business)));
    }

    @Override
    public void onClickWebsite(String url) {
        // An empty url opens nothing. A null url throws NullPointerException at isEmpty.
        if (!url.isEmpty()) {
            mView.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void onClickLocation(ServiceDirectoryBusiness business) {
        // For a latitude of 10.5 and a longitude of 20.25, latLong is 10.5,20.25, giving the URI
        // geo:10.5,20.25?q=10.5,20.25(Name). The name is URI-encoded so that spaces and
        // parentheses in it do not break the query.
        String latLong = business.getBusinessLocation().getLatitude() + "," + business.getBusinessLocation().getLongitude();
        mView.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLong + "?q=" + latLong + "(" + Uri.encode(business.getName()) + ")")));
    }

    @Override
    public void onClickBusiness(ServiceDirectoryBusiness business) {
        // Only the id goes to the detail screen, which fetches the business again.
        mView.openBusinessDetail(business.getId());
    }

    @Override
    public void onClickUnlike(String id, int position) {
        // The row position is passed through so the interactor can return it in onLikeUpdated.
        mInteractorProvider.get().unlikeBusiness(id, position);
    }

    @Override
    public void onClickLike(String id, int position) {
        mInteractorProvider.get().likeBusiness(id, position);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        mView.showAlertDialog(title, message);
    }

    @Override
    public void onListingsFetched(ArrayList<ServiceDirectoryBusiness> businesses) {
        // Sets the whole list of businesses on the adapter.
        getAdapter().setServiceDirectoryBusinesses(businesses);
    }

    @Override
    public void onLikeUpdated(int position, ServiceDirectoryBusiness business) {
        // Refreshes the row at the returned position with the like count and liked flag from the
        // business the interactor sent back.
        getAdapter().updateLikeCount(position, business.getLikeCount(), business.isLiked());
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // A single failure callback covers fetches, likes and unlikes, so the view cannot tell
        // them apart.
        mView.showError(e);
    }
}
