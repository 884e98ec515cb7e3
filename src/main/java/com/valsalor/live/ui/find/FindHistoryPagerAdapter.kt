/*
 * Backs a two-page ViewPager2 with the history lists for type 0 and type 1. Both fragments are
 * created with the adapter and returned by position.
 */
package com.valsalor.live.ui.find

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FindHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragments: List<Fragment> = listOf(
        FindHistoryListFragment(0),
        FindHistoryListFragment(1)
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
