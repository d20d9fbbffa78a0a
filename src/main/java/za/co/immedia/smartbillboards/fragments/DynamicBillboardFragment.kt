package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A dynamic billboard page; it knows its position in the pager and whether it is a chat billboard.
 */
class DynamicBillboardFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String, position: Int, isChatBillBoard: Boolean) = DynamicBillboardFragment().withBillboard(json) {
            putInt("position", position)
            putBoolean("isChatBillBoard", isChatBillBoard)
        }
    }
}
