/*
 * Feeds a ViewPager2 from a given list of fragments: the page count is the list size and page n
 * shows entry n.
 */
package com.pelteno.android.takefive.util.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragment: Fragment, private val fragments: ArrayList<Fragment>): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
