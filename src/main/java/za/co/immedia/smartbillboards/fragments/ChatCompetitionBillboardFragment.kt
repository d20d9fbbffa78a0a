/*
 * Must be created through newInstance. onCreate reads the billboard JSON from its arguments, and
 * requireArguments throws if no arguments were set.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A billboard page of type chat competition.
 */
class ChatCompetitionBillboardFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String) = ChatCompetitionBillboardFragment().withBillboard(json)
    }
}
