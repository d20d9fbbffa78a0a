/*
 * Shows service directory categories in a RecyclerView and narrows them by a name search. Two
 * lists are kept: the full list set by addServiceDirectoryCategories and the filtered list that
 * binding, item count and clicks all read. The Filter builds a new filtered list from the full one
 * and swaps it in when publishing. Clicks arrive from the view holder as a position, which is
 * turned into the category's id and name and passed on to the injected listener.
 */
package za.co.immedia.alchemy.ui.services.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import javax.inject.Inject
import za.co.immedia.alchemy.databinding.ItemServiceDirCategoryBinding
import za.co.immedia.alchemy.ui.services.listeners.SDCategoriesAdapterListener
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryCategory
import za.co.immedia.alchemy.ui.services.viewholders.CategoryViewHolder
import za.co.immedia.alchemy.utils.ImageLoader

/**
 * Adapter to show the list of categories in service directory
 */
class SDCategoriesAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val sdCategoriesAdapterListener: SDCategoriesAdapterListener
) : RecyclerView.Adapter<CategoryViewHolder>(), Filterable, CategoryViewHolder.ButtonClickListener {

    /**
     * The full list is the source for every search, while the filtered list is what is on screen,
     * so positions always refer to the filtered list.
     */
    private var serviceDirectoryCategoryList = arrayListOf<ServiceDirectoryCategory>()
    private var serviceDirectoryCategoryListFiltered = arrayListOf<ServiceDirectoryCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemServiceDirCategoryBinding: ItemServiceDirCategoryBinding =
            ItemServiceDirCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CategoryViewHolder(
            itemServiceDirCategoryBinding,
            imageLoader,
            this
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        // Reads from the filtered list so rows match the current search; the stored position lets
        // the holder report clicks back through onClickCategory.
        val serviceDirectoryCategory = serviceDirectoryCategoryListFiltered[position]
        holder.setCategoryIcon(serviceDirectoryCategory.iconUrl)
        holder.setCategoryTitle(serviceDirectoryCategory.name)
        holder.setPosition(position)
    }

    override fun getItemCount(): Int {
        return serviceDirectoryCategoryListFiltered.size
    }

    fun addServiceDirectoryCategories(serviceDirectoryCategories: ArrayList<ServiceDirectoryCategory>) {

        // Both fields end up as the caller's own list instance, which drops any earlier search
        // result until the next filter runs.
        serviceDirectoryCategoryList = serviceDirectoryCategories
        serviceDirectoryCategoryListFiltered = serviceDirectoryCategories
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query gives back the full list itself; otherwise it keeps names that
             * contain the query, ignoring case in the default locale, so "plu" keeps "Plumbing".
             * Every name must be non-null, or the !! throws during the search.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                var filteredList: MutableList<ServiceDirectoryCategory> =
                    ArrayList()
                if (charString.isEmpty()) {
                    filteredList = serviceDirectoryCategoryList
                } else {
                    for (serviceDirectoryCategory in serviceDirectoryCategoryList) {
                        if (serviceDirectoryCategory.name!!.toLowerCase(Locale.getDefault())
                                .contains(
                                    charString.toLowerCase(Locale.getDefault())
                                )
                        ) {
                            filteredList.add(serviceDirectoryCategory)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Android runs this on the UI thread after performFiltering, so the list is swapped
             * and the change announced where the view can redraw.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                serviceDirectoryCategoryListFiltered =
                    filterResults.values as ArrayList<ServiceDirectoryCategory>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The position comes from the filtered list, and the category needs a non-null id and name for
     * the listener call.
     */
    override fun onClickCategory(position: Int) {
        sdCategoriesAdapterListener.onClickCategory(
            serviceDirectoryCategoryListFiltered[position].id!!,
            serviceDirectoryCategoryListFiltered[position].name!!
        )
    }

}
