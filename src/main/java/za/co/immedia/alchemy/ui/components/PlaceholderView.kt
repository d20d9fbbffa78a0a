/*
 * Shows an empty-state panel made of an icon, a title and a message, inflated from
 * LoadingViewBinding and attached to this FrameLayout. Initial content comes from the phIcon,
 * phTitle and phMessage XML attributes. Callers then change the content through the plain setters
 * or through four presets: server error, no connection, loading and no results. Each preset sends
 * its title through setTitle so the title view is shown again, and writes the message text
 * directly. It also sets the icon and its tint, clearing the tint for the two error images and
 * applying the on-surface-variant colour for the other two.
 */
package za.co.immedia.alchemy.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.LoadingViewBinding
import za.co.immedia.alchemy.utils.StringUtils

class PlaceholderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this view's child and every
     * setter writes into it.
     */
    private val binding: LoadingViewBinding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The attributes are read before anything is shown. A missing drawable or string attribute
        // gives null, which the nullable setters accept.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderView)
        setIcon(typedArray.getDrawable(R.styleable.PlaceholderView_phIcon))
        setTitle(typedArray.getString(R.styleable.PlaceholderView_phTitle))
        setMessage(typedArray.getString(R.styleable.PlaceholderView_phMessage))
        // The TypedArray is recycled only after all three values have been read, since it must not
        // be used after recycling.
        typedArray.recycle()
    }

    fun setIcon(resId: Int) {
            setIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setIcon(icon: Drawable?) {
        binding.iconImageView.setImageDrawable(icon)
    }

    fun setTitle(resId: Int) {
        setTitle(context.getString(resId))
    }

    fun setTitle(title: String?) {
        // An empty title hides the view with GONE so it takes no space. A non-empty title sets the
        // text and makes the view VISIBLE again, undoing any earlier hide.
        if (StringUtils.isEmpty(title)) {
            binding.titleTextView.visibility = View.GONE
        } else {
            binding.titleTextView.text = title
            binding.titleTextView.visibility = View.VISIBLE
        }
    }

    fun setMessage(resId: Int) {
        setMessage(context.getString(resId))
    }

    fun setMessage(message: String?) {
        binding.subtitleTextView.text = message
    }

    fun setServerError() {
        setTitle(R.string.oops)
        binding.subtitleTextView.text = context.getString(R.string.network_error)
        binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.server_error))
        // The tint is cleared so the error image keeps its own colours, even if a tinted preset
        // ran before this one.
        binding.iconImageView.imageTintList = null
    }

    fun setNetworkDisconnected() {
        setTitle(R.string.oops)
        binding.subtitleTextView.text = context.getString(R.string.network_disconnected)
        binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.network_disconnected))
        binding.iconImageView.imageTintList = null
    }

    fun setFetchingContent() {
        setTitle(R.string.loading)
        binding.subtitleTextView.text = context.getString(R.string.loading_body)
        binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_fetch_content))
        // Every preset sets the tint itself, so switching from an error preset to this one never
        // leaves the image untinted.
        binding.iconImageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.color_on_surface_variant)
        )
    }

    fun setNoResultsFound() {
        setTitle(R.string.no_content_found)
        binding.subtitleTextView.text = context.getString(R.string.no_content_found_body)
        binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_no_content))
        binding.iconImageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.color_on_surface_variant)
        )
    }
}
