/*
 * Feeds ViewPager2 the fragments of a map keyed by page index. The page count is the map's size,
 * so keys must run from 0 to size-1, or createFragment throws.
 */
package com.valsalor.live.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的 fragment 适配器，按 index 提供 fragment
 */
class MainVpAdapter(
    fragment: Fragment,
    private val fragments: Map<Int, Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position] ?: error("请确保fragments数据源和ViewPager2的index匹配设置")
}
