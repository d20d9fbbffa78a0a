/*
 * Passes a business id to the detail interactor and sends the interactor's result to the view. As
 * an SDBusinessDetailInteractorListener, it forwards a fetched business to showBusiness and a
 * failure to showError. The settings and resource helpers are stored at construction.
 */
package za.co.immedia.alchemy.ui.services;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

/**
 * Loads one business for the detail screen. The interactor is read from its provider only after
 * construction.
 */
public class SDBusinessDetailPresenterImpl implements SDBusinessDetailPresenter, SDBusinessDetailInteractorListener {
    private final SDBusinessDetailView mView;
    /**
     * get() is called on every fetchBusiness, so whether repeated fetches share one interactor
     * depends on the binding's scope.
     */
    private final Provider<SDBusinessDetailInteractor> mInteractorProvider;
    private final SettingsHelper mSettingsHelper;
    private final ResourceHelper mResourceHelper;

    public SDBusinessDetailPresenterImpl(SDBusinessDetailView view, Provider<SDBusinessDetailInteractor> interactorProvider, SettingsHelper settingsHelper, ResourceHelper resourceHelper) {
        mView = view;
        mInteractorProvider = interactorProvider;
        mSettingsHelper = settingsHelper;
        mResourceHelper = resourceHelper;
    }

    @Override
    public void fetchBusiness(String businessId) {
        // The business id goes through unchanged, including null when the fragment had no id
        // argument.
        mInteractorProvider.get().fetchBusiness(businessId);
    }

    @Override
    public void onBusinessFetched(ServiceDirectoryBusiness business) {
        // Forwards the business without checking it. The view reads its fields straight away.
        mView.showBusiness(business);
    }

    @Override
    public void onBusinessFetchFailed(Throwable e) {
        // The throwable is passed on as is; the view chooses what to show.
        mView.showError(e);
    }
}
