package za.co.immedia.smartbillboards.fragments

import android.os.Bundle
import com.google.gson.Gson
import za.co.immedia.helperkit.model.SmartBillboardModel

private const val ARG_BILLBOARD = "billboard"

/**
 * Puts the billboard's JSON into a page's arguments; the page reads it back once attached.
 */
internal fun <T : BaseBillboardFragment> T.withBillboard(json: String, extras: Bundle.() -> Unit = {}): T = apply {
    arguments = Bundle().apply { putString(ARG_BILLBOARD, json); extras() }
}

/** Builds the page's binding from its billboard; call from onCreate, when a layout inflater exists. */
internal fun BaseBillboardFragment.attachBillboard() =
    newInstanceBaseFragment(Gson().fromJson(requireArguments().getString(ARG_BILLBOARD), SmartBillboardModel::class.java))
