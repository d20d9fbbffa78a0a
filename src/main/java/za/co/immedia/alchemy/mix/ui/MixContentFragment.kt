/*
 * Shows one mixed-content feed as a row of category chips above a list of items, driven by
 * MixContentViewModel's LiveData. On view creation it wires up the list, shows the fetching state
 * and calls load, which asks the view model for the feed's categories and its first page.
 * Subclasses can override load to supply items another way and call showItems themselves. The
 * observers then rebuild the chips and replace the list; tapping a chip shows the fetching state
 * again and issues a new request, whose result comes back through the same observer.
 */
package za.co.immedia.alchemy.mix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.mix.viewmodels.MixContentViewModel
import za.co.immedia.alchemy.remote.model.mix.Category
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.ui.base.BaseFragment
import za.co.immedia.alchemy.ui.components.PlaceholderView

/**
 * The "All" page of a mixed-content tab: the feed's categories as chips above its items. "All"
 * loads the whole feed, a category chip that category's items.
 */
open class MixContentFragment : BaseFragment() {

    /** Kept in the arguments, so a page the system makes again still has it. */
    var mixTab: MixedTabSettings
        get() = arguments?.getSerializable(ARG_MIX_TAB) as MixedTabSettings? ?: MixedTabSettings()
        set(value) { arguments = Bundle().apply { putSerializable(ARG_MIX_TAB, value) } }

    private lateinit var viewModel: MixContentViewModel
    private lateinit var categories: ChipGroup
    private lateinit var emptyView: PlaceholderView
    /**
     * The adapter holds this same list, so showItems changes the rows by refilling it in place
     * rather than replacing it.
     */
    private val items = ArrayList<MixContentModel>()
    private val adapter = ItemsAdapter(items)

    companion object {
        private const val ARG_MIX_TAB = "mix_tab"

        fun newInstance(mixTab: MixedTabSettings): MixContentFragment = MixContentFragment().apply { this.mixTab = mixTab }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mix_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the view model and its LiveData survive a configuration
        // change but are not shared with other pages.
        viewModel = ViewModelProvider(this).get(MixContentViewModel::class.java)
        categories = view.findViewById(R.id.mix_categories)
        emptyView = view.findViewById(R.id.mix_empty_view)
        view.findViewById<RecyclerView>(R.id.mix_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MixContentFragment.adapter
        }
        // The lateinit views are assigned before this call and before load because showItems and
        // the observers use them; touching them earlier throws
        // UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)
        // Shown first; showItems later hides it or switches it to an empty-result or error
        // message.
        emptyView.setFetchingContent()
        load()
    }

    protected open fun load() {
        // Page 0 is the first page; the categories and the items come back separately, through
        // categoriesData and resultData.
        viewModel.getCategories(mixTab.feed)
        viewModel.getByFeedId(mixTab.feed, 0)
    }

    override fun onBindLiveData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // stale views.
        viewModel.resultData.observe(viewLifecycleOwner) { showItems(it) }
        // A null category list still yields the All chip.
        viewModel.categoriesData.observe(viewLifecycleOwner) { showCategories(it.orEmpty()) }
        // Only changes the empty view's content; whether it shows still depends on showItems,
        // which makes it visible only when the list is empty.
        viewModel.mMemberApproval.observe(viewLifecycleOwner) {
            emptyView.setTitle("")
            emptyView.setIcon(R.drawable.ic_no_content)
            emptyView.setMessage(R.string.member_not_approved)
        }
    }

    protected fun showItems(result: List<MixContentModel>?) {
        items.clear()
        items.addAll(result.orEmpty())
        adapter.notifyDataSetChanged()
        // Visible only with zero items, while the message below is set either way. For example, a
        // null result gives an empty list, a visible view and a server error; an empty list gives
        // a visible view and no results found; three items hide the view.
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (result == null) emptyView.setServerError() else emptyView.setNoResultsFound()
    }

    private fun showCategories(list: List<Category>) {
        categories.removeAllViews()
        // The All chip is rebuilt, checked, each time categories arrive, and tapping it reloads
        // page 0 of the whole feed.
        addChip(getString(R.string.all)) { viewModel.getByFeedId(mixTab.feed, 0) }.isChecked = true
        // A category chip asks for that category's items from page 0; the two null arguments are
        // passed through as they are.
        list.forEach { category -> addChip(category.name) { viewModel.getItemsByCategoryIds(category.id, null, null, 0) } }
    }

    /**
     * Each chip joins the group as soon as it is created, so the chips appear in call order: All
     * first, then the categories in list order.
     */
    private fun addChip(name: String, load: () -> Unit): Chip = Chip(requireContext()).apply {
        text = name
        isCheckable = true
        setOnClickListener {
            // The fetching state stays until the observer receives the new result and showItems
            // replaces it.
            emptyView.setFetchingContent()
            load()
        }
        categories.addView(this)
    }

    /** One row per item: its title and author. */
    private class ItemsAdapter(private val items: List<MixContentModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Uses the platform's two-line list row; the anonymous holder adds nothing to ViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the first content entry is shown; a missing meta or an empty content list
            // leaves both lines blank.
            val content = items[position].meta?.content?.firstOrNull()
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = content?.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = content?.author
        }

        override fun getItemCount() = items.size
    }
}
