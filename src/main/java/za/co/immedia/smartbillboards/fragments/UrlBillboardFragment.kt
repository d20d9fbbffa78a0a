/*
 * Holds nothing but its arguments. newInstance writes the billboard JSON there, and each onCreate,
 * including after recreation, decodes it anew.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A billboard page of type url.
 */
class UrlBillboardFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String) = UrlBillboardFragment().withBillboard(json)
    }
}
