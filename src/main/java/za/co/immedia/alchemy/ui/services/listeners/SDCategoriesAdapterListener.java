package za.co.immedia.alchemy.ui.services.listeners;

/**
 * Hears a tap on a service directory category.
 */
public interface SDCategoriesAdapterListener {
    void onClickCategory(String id, String name);
}
