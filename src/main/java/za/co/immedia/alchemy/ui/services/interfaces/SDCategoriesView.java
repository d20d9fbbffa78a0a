package za.co.immedia.alchemy.ui.services.interfaces;

/**
 * The service directory's categories screen.
 */
public interface SDCategoriesView {
    void openListings(String categoryId, String categoryName);

    void showError(Throwable e);
}
