package za.co.immedia.alchemy.ui.services.interfaces;

/**
 * Loads one business for its detail screen.
 */
public interface SDBusinessDetailPresenter {
    void fetchBusiness(String businessId);
}
