package za.co.immedia.alchemy.interactors.interfaces;

/**
 * Fetches the service directory's categories; the result goes to its listener.
 */
public interface SDCategoriesInteractor {
    void fetchCategories();
}
