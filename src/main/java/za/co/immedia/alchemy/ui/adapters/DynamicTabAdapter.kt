/*
 * Collects pager pages and their tab titles in two parallel lists. addFragment appends one of
 * each, so index i in both lists describes page i, and getItemCount, createFragment and getTitle
 * all read by that shared position.
 */
package za.co.immedia.alchemy.ui.adapters

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager pages with string-resource titles; getTitle hands back the resolved text a tab shows.
 */
class DynamicTabAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<Int>()

    fun addFragment(page: Fragment, @StringRes titleRes: Int) {
        fragments.add(page)
        titles.add(titleRes)
    }

    /**
     * The resource is resolved through the host fragment, which must be attached; a position
     * outside 0 until count throws IndexOutOfBoundsException.
     */
    fun getTitle(position: Int): String = fragment.getString(titles[position])

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
