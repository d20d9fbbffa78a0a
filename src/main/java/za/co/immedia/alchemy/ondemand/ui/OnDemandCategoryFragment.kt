/*
 * Lists one category's items and keeps the user's thumbs-up reactions to them. onViewCreated asks
 * the view model for the category's menu, and onBindLiveData copies each emitted menu into items
 * and redraws. ItemsAdapter binds rows from items and reacted. A tap goes through toggleReaction,
 * which calls the view model and redraws that row. The reacted set belongs to this fragment and
 * starts empty.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.ondemand.viewmodel.OnDemandViewModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.ui.base.BaseFragment

/**
 * One on-demand category: its items, where a tap reacts with a thumbs-up and a second tap takes
 * the reaction back. Signed out, a tap offers the sign-in screen instead.
 */
class OnDemandCategoryFragment : BaseFragment() {

    private lateinit var viewModel: OnDemandViewModel
    private val items = ArrayList<MixContentModel>()
    private val reacted = HashSet<String>()
    private lateinit var list: RecyclerView

    companion object {
        private const val ARG_FEED_ID = "feedId"
        private const val ARG_CATEGORY_ID = "categoryId"

        fun newInstance(feedId: String, categoryId: String) = OnDemandCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FEED_ID, feedId)
                putString(ARG_CATEGORY_ID, categoryId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = ItemsAdapter()
            // Kept so the observer and toggleReaction can notify the adapter. The list is built in
            // code rather than from a layout.
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before anything reads it: onBindLiveData observes its LiveData and
        // toggleReaction calls it, and an unset lateinit would throw.
        viewModel = ViewModelProvider(this).get(OnDemandViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        viewModel.getMixFeedMenu(requireArguments().getString(ARG_FEED_ID), "", 0, requireArguments().getString(ARG_CATEGORY_ID))
    }

    override fun onBindLiveData() {
        viewModel.mixFeedMenuModel.observe(viewLifecycleOwner) { menu ->
            items.clear()
            // Each emission replaces the whole list, and a null menu or null items leave it empty.
            items.addAll(menu?.items.orEmpty())
            list.adapter?.notifyDataSetChanged()
        }
    }

    private fun toggleReaction(item: MixContentModel) {
        if (MixContentUtil.isNotLoggedIn(requireContext())) {
            MixContentUtil.showLoginDialog(R.string.sign_in_to_react_mix_content, baseActivity)
            return
        }
        // remove returns true only when the id was present, so the set decides the direction. The
        // first tap on item a1 adds a1 and posts 👍, and the second tap removes a1 and deletes the
        // reaction.
        if (reacted.remove(item.id)) {
            viewModel.deleteReaction(item.id)
        } else {
            reacted.add(item.id)
            viewModel.react(item.id, MixContentReaction().apply {
                reactionText = "👍"
                mixedFeedReactionId = item.id
            })
        }
        // Redraws only the tapped row; indexOf finds it through MixContentModel.equals, which
        // compares ids.
        list.adapter?.notifyItemChanged(items.indexOf(item))
    }

    /** One row per item: its title, and a thumbs-up once reacted to. */
    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // A missing meta, a null content list or an empty one leaves the title blank.
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.meta?.content?.firstOrNull()?.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = if (item.id in reacted) "👍" else ""
            // The listener is set on each bind, so a recycled row always acts on the item now
            // bound to it.
            holder.itemView.setOnClickListener { toggleReaction(item) }
        }

        override fun getItemCount() = items.size
    }
}
