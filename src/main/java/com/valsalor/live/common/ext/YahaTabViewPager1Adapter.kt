package com.valsalor.live.common.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A ViewPager (1) adapter over a fixed list of fragments, one page each.
 */
open class YahaTabViewPager1Adapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    behavior: Int = BEHAVIOR_SET_USER_VISIBLE_HINT
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}

/**
 * The lazy variant: only the page on screen is resumed, so pages load their data in onResume
 * when first shown.
 */
class YahaLazyTabViewPager1Adapter(fm: FragmentManager, fragments: List<Fragment>) :
    YahaTabViewPager1Adapter(fm, fragments, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
