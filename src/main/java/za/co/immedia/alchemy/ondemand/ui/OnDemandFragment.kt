/*
 * Builds a tabbed pager for one feed. onViewCreated asks the view model for the feed's category
 * menu, and each emitted menu rebuilds the pager with one OnDemandCategoryFragment per category.
 * ViewModelProvider(this) scopes the view model to this fragment, so each category page gets its
 * own instance rather than sharing this one.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import za.co.immedia.alchemy.databinding.FragmentViewPagerTabsBinding
import za.co.immedia.alchemy.ondemand.adapter.FragmentTabFragmentAdapter
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.ui.base.BaseFragment

/**
 * The on-demand feed: one tab per category of the feed's category menu, each listing that
 * category's items.
 */
class OnDemandFragment : BaseFragment() {

    private lateinit var binding: FragmentViewPagerTabsBinding
    private lateinit var viewModel: OnDemandViewModel

    companion object {
        private const val ARG_FEED_ID = "feedId"

        fun newInstance(feedId: String) = OnDemandFragment().apply { arguments = Bundle().apply { putString(ARG_FEED_ID, feedId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewPagerTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(OnDemandViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        viewModel.getMixFeedCatMenu(requireArguments().getString(ARG_FEED_ID), 0, "")
    }

    override fun onBindLiveData() {
        viewModel.mixFeedMenuModel.observe(viewLifecycleOwner) { menu ->
            val adapter = FragmentTabFragmentAdapter(this)
            menu?.categories.orEmpty().forEach {
                adapter.addFragment(OnDemandCategoryFragment.newInstance(requireArguments().getString(ARG_FEED_ID)!!, it.id), it.name)
            }
            binding.viewPager.adapter = adapter
            // attach links each tab to its pager position and takes the title from the adapter.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = adapter.getTabTitle(position) }.attach()
        }
    }
}
