/*
 * The billboard travels as a JSON string in the arguments bundle and is turned back into a
 * SmartBillboardModel with Gson in onCreate.
 */
package za.co.immedia.smartbillboards.fragments

import android.os.Bundle

/**
 * A billboard page of type competition survey.
 */
class CompetitionSurveyFragment : BaseBillboardFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachBillboard()
    }

    companion object {
        fun newInstance(json: String) = CompetitionSurveyFragment().withBillboard(json)
    }
}
