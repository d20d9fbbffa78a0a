/*
 * Shows one service-directory category as a list row and reports taps by position. The adapter
 * must call setPosition on each bind, because the click listener set once in init reads the stored
 * position when the tap happens, not when the row was created.
 */
package za.co.immedia.alchemy.ui.services.viewholders

import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.ItemServiceDirCategoryBinding
import za.co.immedia.alchemy.utils.ImageLoader

/**
 * A category row: icon and title. A tap reports the row's position.
 */
class CategoryViewHolder(
    private val binding: ItemServiceDirCategoryBinding,
    private val imageLoader: ImageLoader,
    private val listener: ButtonClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Zero until the first bind, so a tap before binding reports row 0.
     */
    private var position = 0

    init {
        binding.root.setOnClickListener { listener.onClickCategory(position) }
    }

    fun setCategoryIcon(url: String?) {
        imageLoader.loadImage(url, binding.ivServiceDirCategoryIcon)
    }

    fun setCategoryTitle(title: String?) {
        binding.tvServiceDirCategoryTitle.text = title
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    interface ButtonClickListener {
        fun onClickCategory(position: Int)
    }
}
