package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A video billboard page; it knows its position in the pager.
 */
class VideoBillboardFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String, position: Int) = VideoBillboardFragment().withBillboard(json) { putInt("position", position) }
    }
}
