/*
 * Lists the businesses of one service directory category and forwards each row action (email,
 * call, share, website, location, open, like) to a listener. A full list and a filtered list are
 * held; setServiceDirectoryBusinesses must run before filtering, because the filter reads the full
 * list without a null check. Binding, item count and every click handler index the filtered list
 * by the position the view holder reports. Liking is allowed only when SettingsHelper has an
 * application user; the like result is later written back through updateLikeCount, which changes
 * the shared business object and redraws.
 */
package za.co.immedia.alchemy.ui.services.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ItemServiceDirBusinessBinding
import za.co.immedia.alchemy.ui.services.listeners.SDListingsAdapterListener
import za.co.immedia.alchemy.ui.services.models.ServiceDirectoryBusiness
import za.co.immedia.alchemy.ui.services.viewholders.BusinessListingViewHolder
import za.co.immedia.alchemy.utils.ResourceHelper
import za.co.immedia.alchemy.utils.settings.SettingsHelper

/**
 * Adapter to show the list of businesses in a given category in service directory
 */
class SDListingsAdapter(
    private val sdListingsAdapterListener: SDListingsAdapterListener,
    private val resourceHelper: ResourceHelper,
    private val settingsHelper: SettingsHelper
) : RecyclerView.Adapter<BusinessListingViewHolder>(),
    BusinessListingViewHolder.ButtonClickListener,
    Filterable {

    /**
     * Both stay null until the first set call; the filtered list holds the same business objects
     * as the full list, not copies.
     */
    private var serviceDirectoryBusinesses: List<ServiceDirectoryBusiness>? = null
    private var filteredServiceDirectoryBusinesses: List<ServiceDirectoryBusiness>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessListingViewHolder {
        val itemServiceDirBusinessBinding: ItemServiceDirBusinessBinding =
            ItemServiceDirBusinessBinding.inflate(LayoutInflater.from(parent.context))
        return BusinessListingViewHolder(
            itemServiceDirBusinessBinding,
            this,
            resourceHelper
        )

    }

    override fun onBindViewHolder(
        holder: BusinessListingViewHolder,
        position: Int
    ) {

        // The position is a filtered-list index; a null list or entry here makes the !! on the
        // next lines throw.
        val filteredServiceDirectoryBusiness: ServiceDirectoryBusiness? =
            filteredServiceDirectoryBusinesses?.get(position)

        //Sets position for current listener. This helps the holder to know where click event was performed
        holder.setPosition(position)
        holder.setTitle(filteredServiceDirectoryBusiness!!.name)
        holder.setStreetAddress(filteredServiceDirectoryBusiness.address)
        holder.setLikes(
            filteredServiceDirectoryBusiness.likeCount,
            filteredServiceDirectoryBusiness.isLiked
        )
        holder.setLikesIcon(
            if (filteredServiceDirectoryBusiness.isLiked) R.drawable.ic_like_red else R.drawable.ic_like_gray
        )


        //Sets transparency of website button to 0.5
        if (TextUtils.isEmpty(filteredServiceDirectoryBusiness.businessUrl)) {
            // An empty or null business URL dims the website button to half opacity as a visual
            // hint.
            holder.binding.ivServiceDirBusinessActionWebsite.setAlpha(
                0.5f
            )
        }

        //Checks if latitude and longitude are present. If not, disable the location button
        if (filteredServiceDirectoryBusiness.businessLocation == null ||
            filteredServiceDirectoryBusiness.businessLocation!!.latitude.isNullOrBlank() ||
            filteredServiceDirectoryBusiness.businessLocation!!.longitude.isNullOrBlank()
        )
            // The location button is turned off when there is no location object or either
            // coordinate is null or blank.
            holder.disableLocationButton()

    }

    /**
     * Replaces the list of businesses shown, clearing any filter
     */
    fun setServiceDirectoryBusinesses(serviceDirectoryBusinesses: ArrayList<ServiceDirectoryBusiness>) {

        // Both fields point to the same list, so any previous search is cleared.
        this.serviceDirectoryBusinesses = serviceDirectoryBusinesses
        this.filteredServiceDirectoryBusinesses = this.serviceDirectoryBusinesses
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both report zero rows, so the view shows nothing before
        // data arrives.
        return if (filteredServiceDirectoryBusinesses != null &&
            filteredServiceDirectoryBusinesses!!.isEmpty().not()
        ) {
            filteredServiceDirectoryBusinesses!!.size
        } else {
            0
        }
    }

    override fun onClickEmail(position: Int) {

        // A missing email is passed as an empty string, so the listener receives a non-null value.
        sdListingsAdapterListener.onClickEmail(
            filteredServiceDirectoryBusinesses!![position].email ?: ""
        )
    }

    override fun onClickCall(position: Int) {
        // The phone number falls back to an empty string, but the name must be non-null here.
        sdListingsAdapterListener.onClickCall(
            filteredServiceDirectoryBusinesses!![position].phoneNumber ?: "",
            filteredServiceDirectoryBusinesses!![position].name!!
        )
    }

    override fun onClickShare(position: Int) {
        // Every shared field falls back to an empty string, so a business with only a name still
        // produces a share.
        sdListingsAdapterListener.onClickShare(
            filteredServiceDirectoryBusinesses!![position].businessUrl ?: "",
            filteredServiceDirectoryBusinesses!![position].name ?: "",
            filteredServiceDirectoryBusinesses!![position].phoneNumber ?: "",
            filteredServiceDirectoryBusinesses!![position].address ?: "",
            filteredServiceDirectoryBusinesses!![position].email ?: ""
        )
    }

    override fun onClickWebsite(position: Int) {
        sdListingsAdapterListener.onClickWebsite(
            filteredServiceDirectoryBusinesses!![position].businessUrl ?: ""
        )
    }

    override fun onClickLocation(position: Int) {
        sdListingsAdapterListener.onClickLocation(filteredServiceDirectoryBusinesses!![position])
    }

    override fun onClickBusiness(position: Int) {
        sdListingsAdapterListener.onClickBusiness(filteredServiceDirectoryBusinesses!![position])
    }

    override fun onClickLike(position: Int) {
        // Without a logged-in user the action becomes a warning dialog; otherwise the current
        // isLiked state chooses between unlike and like, passing the filtered position so
        // updateLikeCount can find the row later.
        if (settingsHelper.applicationUser != null) {
            if (filteredServiceDirectoryBusinesses!![position].isLiked)
                sdListingsAdapterListener.onClickUnlike(
                    filteredServiceDirectoryBusinesses!![position].id!!,
                    position
                )
            else
                sdListingsAdapterListener.onClickLike(
                    filteredServiceDirectoryBusinesses!![position].id!!,
                    position
                )
        } else
            sdListingsAdapterListener.showAlertDialog(
                resourceHelper.getString(R.string.text_warning),
                resourceHelper.getString(R.string.sentence_business_like_login_error)
            )
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android calls this off the UI thread. An empty query gives back the full list
             * itself; otherwise names are matched by case-insensitive substring in the default
             * locale, so "cafe" keeps "Corner Cafe".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                var filteredList: MutableList<ServiceDirectoryBusiness> =
                    ArrayList()
                if (charString.isEmpty()) {
                    filteredList =
                        serviceDirectoryBusinesses as MutableList<ServiceDirectoryBusiness>
                } else {
                    for (
                    serviceDirectoryBusiness
                    in
                    serviceDirectoryBusinesses as MutableList<ServiceDirectoryBusiness>
                    ) {
                        // Businesses without a name are left out of any non-empty search.
                        if (serviceDirectoryBusiness.name != null)
                            if (serviceDirectoryBusiness.name!!.toLowerCase(Locale.getDefault())
                                    .contains(
                                        charString.toLowerCase(Locale.getDefault())
                                    )
                            ) {
                                filteredList.add(serviceDirectoryBusiness)
                            }
                    }
                }
                val filterResults = FilterResults()
                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the UI thread after performFiltering and replaces the shown list with
                // the result.
                filteredServiceDirectoryBusinesses =
                    filterResults.values as ArrayList<ServiceDirectoryBusiness>
                notifyDataSetChanged()
            }
        }
    }

    fun updateLikeCount(
        currentPosition: Int,
        count: Int,
        isLiked: Boolean
    ) {
        // The object is shared with the full list, so the new count and state survive clearing the
        // search; currentPosition must be the filtered index that was passed to the like callback.
        filteredServiceDirectoryBusinesses!![currentPosition].likeCount = count
        filteredServiceDirectoryBusinesses!![currentPosition].isLiked = isLiked
        notifyDataSetChanged()
    }
}
