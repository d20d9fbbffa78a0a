/*
 * Same construction path as the other single-argument pages: newInstance stores the billboard
 * JSON, and onCreate parses it once the fragment is created.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A billboard page of type poll.
 */
class PollBillboardFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String) = PollBillboardFragment().withBillboard(json)
    }
}
