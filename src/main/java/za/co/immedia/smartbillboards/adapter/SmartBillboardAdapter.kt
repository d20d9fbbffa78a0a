/*
 * Supplies ViewPager2 with one page per billboard in the list, choosing the fragment class from
 * each billboard's type. Every fragment receives the billboard serialized to JSON by the AppHelper
 * singleton rather than the model object itself, and a few types also receive their page position
 * or the chat flag. The list is fixed at construction, so the page count, the fragment choice and
 * the audio check all read the same entries.
 */
package za.co.immedia.smartbillboards.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.AUDIO
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.CHATCOMPETITION
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.CHATPOLL
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.CHATSURVEY
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.COMPETITIONSURVEY
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.DYNAMIC
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.PHONE
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.POLL
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.SURVEY
import za.co.immedia.helperkit.model.SmartBillboardModel.BillboardType.VIDEO
import za.co.immedia.smartbillboards.fragments.AudioBillboardFragment
import za.co.immedia.smartbillboards.fragments.ChatCompetitionBillboardFragment
import za.co.immedia.smartbillboards.fragments.CompetitionSurveyFragment
import za.co.immedia.smartbillboards.fragments.DynamicBillboardFragment
import za.co.immedia.smartbillboards.fragments.PhoneBillboardFragment
import za.co.immedia.smartbillboards.fragments.PollBillboardFragment
import za.co.immedia.smartbillboards.fragments.SurveyBillboardFragment
import za.co.immedia.smartbillboards.fragments.UrlBillboardFragment
import za.co.immedia.smartbillboards.fragments.VideoBillboardFragment

/**
 * The isChatBillBoard flag is passed on only to dynamic billboards, and every other fragment type
 * is built without it.
 */
class SmartBillboardAdapter(
    activity: FragmentActivity,
    private val billboards: List<SmartBillboardModel>,
    private val isChatBillBoard: Boolean
) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return billboards.size
    }

    /**
     * FragmentStateAdapter calls this whenever a page needs a fresh fragment, so each call builds
     * a new instance from the list entry at that position. Chat poll and chat survey reuse the
     * plain poll and survey fragments, and any type not named in the branches falls through to
     * UrlBillboardFragment.
     */
    override fun createFragment(position: Int): Fragment {
        val billboardType = billboards[position].billboardType
        return when (billboardType) {
            AUDIO -> AudioBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            PHONE -> PhoneBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            POLL, CHATPOLL -> PollBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            SURVEY, CHATSURVEY -> SurveyBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            COMPETITIONSURVEY -> CompetitionSurveyFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            // Video and dynamic pages also receive their index in the list, so the third billboard
            // gets 2.
            VIDEO -> VideoBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]), position)
            CHATCOMPETITION -> ChatCompetitionBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
            DYNAMIC -> DynamicBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]), position, isChatBillBoard)
            else -> UrlBillboardFragment.newInstance(AppHelper.getInstance().toJson(billboards[position]))
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun isAudioBillboard(position: Int): Boolean = billboards[position].billboardType == AUDIO
}
