package za.co.immedia.alchemy.interactors.interfaces;

/**
 * Fetches one business; the result goes to its listener.
 */
public interface SDBusinessDetailInteractor {
    void fetchBusiness(String businessId);
}
