/*
 * Serves as the shared base for billboard page fragments. It shows a billboard image with a
 * loading spinner, paints the page in the billboard's colour, and offers helpers for colour
 * parsing, telemetry, toasts and delayed animations. Calls must come in order:
 * newInstanceBaseFragment sets the model and binding first, then onCreate builds a
 * SmartBillboardViewModel and measures the screen height. After that, onViewCreated loads the
 * image, colours the background and publishes the billboard to the AppHelper singleton. Images go
 * through Glide, and a bundled drawable is shown when the remote URL is empty or its load fails.
 */
package za.co.immedia.smartbillboards.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.UUID
import java.util.regex.Pattern
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.helper.BuildConfigHelper
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.R
import za.co.immedia.smartbillboards.databinding.FragmentUrlBinding
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.viewmodel.SmartBillboardViewModel

open class BaseBillboardFragment : Fragment() {

    /**
     * This stays unset until newInstanceBaseFragment runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentUrlBinding
    var screenHeight = 0.0f
    var smartBillboardViewModel: SmartBillboardViewModel? = null
    var billboard: SmartBillboardModel? = null

    /**
     * The binding is built here, so onCreateView returns this same root.
     */
    fun newInstanceBaseFragment(model: SmartBillboardModel) {
        billboard = model
        binding = FragmentUrlBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseurl = BuildConfigHelper.getBuildConfigValue(context, "FABRIK_APP_BASE_URL") as String
        smartBillboardViewModel = SmartBillboardViewModel(requireContext(), baseurl, getContext()?.getString(R.string.tenant_id)!!, null)

        val displayMetrics = DisplayMetrics()
        // If the fragment has no activity, the metrics keep their default of zero, so screenHeight
        // becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels.toFloat()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBillboard()
        setBillboardBackground()
        // This is a single shared slot, so whichever fragment last had its view created overwrites
        // it.
        AppHelper.getInstance().billboard = billboard
     }

    private fun setBillboardBackground() {
        val backgroundColor = getColor(billboard?.primaryColorHex)
        // The colour goes on the root of the view hierarchy that holds billboardBackground, not on
        // that view alone.
        binding.billboardBackground.rootView.setBackgroundColor(backgroundColor)
    }

    private fun loadBillboard() {
        showLoadingIndicator()
        // smartInventoryMeta must be non-null, because the !! throws otherwise. With an empty list
        // no image is requested and the spinner stays visible, and only the first entry's URL is
        // ever used.
        if (billboard?.smartInventoryMeta?.size!! > 0) {
            val url = billboard?.smartInventoryMeta?.get(0)?.url
            if (url.isNullOrEmpty()) {
                loadFallBack()
            } else {
                loadBillboardImage(url)
            }
        }
    }

    fun loadBillboardImage(url: String, imageView: ImageView = binding.billboard.billboardImageView) {
        var counter = 0
        Glide.with(this)
            .asBitmap()
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .addListener(object : RequestListener<Bitmap> {
                // Returning false lets Glide go on to hand the failure to the target as usual.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    counter++
                    // Glide starts no load inside its own callbacks, so the fallback is posted.
                    imageView.post { loadFallBack() }
                    return false
                }

                // Returning false lets Glide put the bitmap into the image view itself, so this
                // listener only hides the spinner.
                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    hideLoadingIndicator()
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * The bundled drawable always goes into the main billboard image view, even when the failed
     * load targeted another ImageView passed to loadBillboardImage.
     */
    private fun loadFallBack() {
        hideLoadingIndicator()
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.bg_background_featured_walkthrough)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.billboard.billboardImageView)
    }

    private fun showLoadingIndicator() {
        binding.billboard.billboardLoadingIndicator.visibility = View.VISIBLE
    }

    internal fun hideLoadingIndicator() {
        binding.billboard.billboardLoadingIndicator.visibility = View.GONE
    }

    open fun showToastMessage(billboardContext: Context, message: String) {
        Toast.makeText(billboardContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null argument throws from the !!. Input that still fails the pattern after the prefix is
     * added, such as "12345" with five digits or "#zzz", yields white. For example, "abc" becomes
     * "#abc", matches the three-digit branch and is expanded to "#aabbcc" before parsing.
     */
    fun getColor(colourString: String?): Int {
        var colour: String
        colour = colourString!!
        // A missing "#" is added first, so "ff0000" becomes "#ff0000". "80ff0000" becomes
        // "#80ff0000", with alpha first. The short form "f00" is read as "#ff0000".
        if (!colour.startsWith("#")) colour = "#$colour"

        val pattern = Pattern.compile("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})")
        val matcher = pattern.matcher(colour)
        return if (matcher.matches()) {
            Color.parseColor(if (colour.length == 4) colour.replace(Regex("[0-9a-fA-F]"), "$0$0") else colour)
        } else {
            Color.WHITE //default
        }
    }

    fun navigateHome() {
        activity?.finish()
    }

    /**
     * Each call builds a new view model and a fresh random request id, so two posts for the same
     * action are separate requests. The billboard id is also stored on AppHelper before posting.
     */
    fun postTelemetry(action: Int) {
        val deviceId = AppHelper.getInstance().deviceId?.toString()
        val billboardId = billboard?.id
        AppHelper.getInstance().telemetryBillboardId = billboardId
        val baseurl = BuildConfigHelper.getBuildConfigValue(requireContext(), "FABRIK_APP_BASE_URL") as String
        smartBillboardViewModel = getContext()?.let { SmartBillboardViewModel(it, baseurl, getString(R.string.tenant_id), null) }

        val timeStamp: String = DateHelper.getGMTTImeStamp()
        val requestId = UUID.randomUUID().toString()
        val model = TelemetryModel(deviceId, 0, action, billboardId, timeStamp, 0, requestId)
        smartBillboardViewModel?.postTelemetry(model, false) 
    }

    /**
     * The lambda runs on the main thread 250 ms later, whichever thread calls this.
     */
    fun delayAnimation(animation: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            animation()
        }, 250)
    }
}
