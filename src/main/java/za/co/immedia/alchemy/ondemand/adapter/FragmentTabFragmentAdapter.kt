/*
 * Holds the pager's pages in two parallel lists, one of fragments and one of tab titles. Every
 * add, remove and clear changes both lists, so they stay the same length and one position picks a
 * fragment and its title. The pager reads the count, the fragment and an id for each position, and
 * each id comes from the fragment's hash.
 */
package za.co.immedia.alchemy.ondemand.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    fun getTabTitle(position: Int): String {
        return mFragmentTitleList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }


    fun removeFragment(position: Int) {
        mFragmentList.removeAt(position)
        mFragmentTitleList.removeAt(position)
    }

    fun clearFragments() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

    fun getFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Each tab's id follows its fragment, so the pager drops the pages of removed tabs.
     */
    override fun getItemId(position: Int): Long = mFragmentList[position].hashCode().toLong()

    /**
     * Scans every held fragment, so an id still counts as present only while its fragment remains
     * in the list.
     */
    override fun containsItem(itemId: Long): Boolean = mFragmentList.any { it.hashCode().toLong() == itemId }

}
