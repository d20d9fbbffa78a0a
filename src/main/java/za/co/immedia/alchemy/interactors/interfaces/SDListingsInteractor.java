package za.co.immedia.alchemy.interactors.interfaces;

/**
 * Fetches a category's businesses and likes or unlikes one; results go to its listener.
 */
public interface SDListingsInteractor {
    void fetchListings(String categoryId);

    void likeBusiness(String businessId, int position);

    void unlikeBusiness(String businessId, int position);
}
