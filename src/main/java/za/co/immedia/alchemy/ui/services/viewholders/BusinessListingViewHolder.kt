package za.co.immedia.alchemy.ui.services.viewholders

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ItemServiceDirBusinessBinding
import za.co.immedia.alchemy.utils.ResourceHelper

/**
 * A business row: title, address, likes and the email, call, share, website, location and like
 * actions. Each action reports the row's position; a tap on the row opens the business.
 */
class BusinessListingViewHolder(
    val binding: ItemServiceDirBusinessBinding,
    private val listener: ButtonClickListener,
    private val resourceHelper: ResourceHelper
) : RecyclerView.ViewHolder(binding.root) {

    private var position = 0

    init {
        binding.root.setOnClickListener { listener.onClickBusiness(position) }
        binding.ivServiceDirBusinessActionEmail.setOnClickListener { listener.onClickEmail(position) }
        binding.ivServiceDirBusinessActionCall.setOnClickListener { listener.onClickCall(position) }
        binding.ivServiceDirBusinessActionShare.setOnClickListener { listener.onClickShare(position) }
        binding.ivServiceDirBusinessActionWebsite.setOnClickListener { listener.onClickWebsite(position) }
        binding.ivServiceDirBusinessActionLocation.setOnClickListener { listener.onClickLocation(position) }
        binding.ivServiceDirBusinessActionLike.setOnClickListener { listener.onClickLike(position) }
    }

    /**
     * Called first on each bind, so it also clears the dimmed website and disabled location
     * states a recycled row may carry.
     */
    fun setPosition(position: Int) {
        this.position = position
        binding.ivServiceDirBusinessActionWebsite.alpha = 1f
        binding.ivServiceDirBusinessActionLocation.isEnabled = true
    }

    fun setTitle(title: String?) {
        binding.tvServiceDirBusinessTitle.text = title
    }

    fun setStreetAddress(address: String?) {
        binding.tvServiceDirBusinessAddress.text = address
    }

    fun setLikes(count: Int, isLiked: Boolean) {
        binding.tvServiceDirBusinessLikes.text = count.toString()
    }

    fun setLikesIcon(@DrawableRes icon: Int) {
        binding.ivServiceDirBusinessActionLike.setImageResource(icon)
    }

    fun disableLocationButton() {
        binding.ivServiceDirBusinessActionLocation.isEnabled = false
    }

    interface ButtonClickListener {
        fun onClickEmail(position: Int)
        fun onClickCall(position: Int)
        fun onClickShare(position: Int)
        fun onClickWebsite(position: Int)
        fun onClickLocation(position: Int)
        fun onClickBusiness(position: Int)
        fun onClickLike(position: Int)
    }
}
