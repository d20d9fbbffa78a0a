/*
 * Builds a tabbed pager for one mix tab setting. The All tab is always added, and a Downloads tab
 * is added only when the setting allows downloads, which is also when the tab strip is shown. The
 * setting travels in the fragment arguments: newInstance writes it there and every read of mixTab
 * takes it back out. When the device is offline and downloads are on, the pager opens on
 * Downloads. For rewind-style UIs, selecting a tab posts a Viewed telemetry event named after that
 * tab.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.databinding.FragmentViewPagerTabsBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.TelemetryOriginAction
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.adapters.DynamicTabAdapter
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.helperkit.utils.NetworkUtils

class MixContentTabsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentViewPagerTabsBinding

    /** Kept in the arguments, so a fragment the system makes again still has it. */
    var mixTab: MixedTabSettings
        get() = arguments?.getSerializable(ARG_MIX_TAB) as MixedTabSettings? ?: MixedTabSettings()
        set(value) { arguments = Bundle().apply { putSerializable(ARG_MIX_TAB, value) } }

    companion object {
        private const val ARG_MIX_TAB = "mix_tab"

        fun newInstance(
            mixTabSetting: MixedTabSettings
        ): MixContentTabsFragment {
            return MixContentTabsFragment().apply {
                // The setter writes a fresh arguments Bundle, so any earlier arguments are
                // dropped.
                mixTab = mixTabSetting
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewPagerTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, because setupTabs reads its views.
        setupTabs()
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // Tabs take their positions in the order they are added: All is at 0 and Downloads, when
        // present, is at 1.
        val adapter = DynamicTabAdapter(this)

        // Initialize MixContentFragment
        val mixContentFragment: MixContentFragment = MixContentFragment.newInstance(mixTab)
        adapter.addFragment(mixContentFragment, R.string.all)

        // Handle downloads tab
        if (mixTab.downloads) {
            DbHelper.getInstance().offlinePodcastRepo()
            // The offline cache is initialised before the downloads fragment is created and added.
            OfflineContentDbCache.getInstance().init()

            adapter.addFragment(
                MixContentDLCFragment.newInstance(mixTab, true, false),
                R.string.downloads
            )
            tabLayout.visibility = View.VISIBLE

        } else {
            // With only one page there is no strip to show.
            tabLayout.visibility = View.GONE
        }

        // View Pagers
        viewPager.adapter = adapter

        // Index 1 exists only when downloads is true. For example, a device that is offline with
        // downloads false stays on All.
        if (!NetworkUtils.isOnline(requireContext()) && mixTab.downloads) {
            // Passing false makes the pager jump without a scroll animation.
            viewPager.setCurrentItem(1, false)
        }

        // attach links the strip to the pager and makes one tab for each adapter page, titled by
        // the adapter.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()

        //Log tabs views for rewind tabs
        if (mixTab.ui == MixUI.ARENA_REWIND || mixTab.ui == MixUI.REWIND_WITH_IMAGES || mixTab.ui == MixUI.REWIND) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (mixTab.ui == MixUI.ARENA_REWIND || mixTab.ui == MixUI.REWIND || mixTab.ui == MixUI.REWIND_WITH_IMAGES) {
                        // Matches on the visible tab label. The label All posts under the fixed
                        // name Rewind, and any other label is posted as the name itself.
                        when ("${tab.text}") {
                            "All" -> {
                                MixContentUtil.postTelemetry(
                                    TelemetryOriginAction.Viewed,
                                    "Rewind",
                                    TelemetryOrigin.RewindTab,
                                    requireContext(),
                                    true
                                )
                            }

                            else -> {
                                MixContentUtil.postTelemetry(
                                    TelemetryOriginAction.Viewed,
                                    "${tab.text}",
                                    TelemetryOrigin.RewindTab,
                                    requireContext(),
                                    true
                                )
                            }
                        }
                    }
                }

                // Unselecting or reselecting a tab posts nothing.
                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }


}
