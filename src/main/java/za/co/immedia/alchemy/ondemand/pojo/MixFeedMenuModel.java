package za.co.immedia.alchemy.ondemand.pojo;

import java.util.List;

import za.co.immedia.alchemy.remote.model.mix.Category;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;

/**
 * A page of the on-demand feed menu: its items, or its categories for the category menu.
 */
public class MixFeedMenuModel {

    private List<MixContentModel> items;
    private List<Category> categories;

    public List<MixContentModel> getItems() {
        return items;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
