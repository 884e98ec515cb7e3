/*
 * Serves a fixed list of already-built fragments to a ViewPager2, returning the same instances
 * instead of creating new ones.
 */
package com.valsalor.live.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valsalor.live.common.base.BaseFragment

class CommonFragmentStateAdapter(
    private val fragments: List<BaseFragment<*>>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The id is the position plus the fragment's hash code, so a different fragment at the same
     * position gets a new id. containsItem recomputes ids the same way, so the two must stay in
     * step.
     */
    override fun getItemId(position: Int): Long {
        return try {
            val fragment = createFragment(position)
            position + fragment.hashCode()
        } catch (e: Exception) {
            position
        }.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.indices.any { getItemId(it) == itemId }
    }

}
