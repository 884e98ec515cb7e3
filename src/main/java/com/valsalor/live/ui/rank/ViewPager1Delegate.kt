package com.valsalor.live.ui.rank

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import java.util.function.IntConsumer

/**
 * Links a tab row and a ViewPager both ways: a tab tap turns the pager, a page change selects
 * the tab.
 */
object ViewPager1Delegate {

    fun install(viewPager: ViewPager, tabLayout: DslTabLayout) {
        tabLayout.onTabSelect = IntConsumer { index ->
            if (viewPager.currentItem != index) viewPager.currentItem = index
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.onPageSelected(position)
            }
        })
        tabLayout.onPageSelected(viewPager.currentItem)
    }
}
