/*
 * Keeps a BottomNavigationView and a ViewPager2 in step, with each menu item's icon a Lottie
 * animation. The constructor adds size items whose ids are 0 to size-1, so an item id doubles as a
 * page index and as an index into Constants.menuAnimList. attach() then wires both directions:
 * page changes select the matching item, and item taps move the pager and replay that icon's
 * animation.
 */
package com.valsalor.live.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsalor.live.common.Constants

/**
 * 将 BottomNavigationView 与 ViewPager2 联动，菜单图标使用 Lottie 动画
 */
class BnvVp2Mediator constructor(
    private val fragment: Fragment,
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val size: Int, // 整体size
    private val config: ((BottomNavigationView, ViewPager2) -> Unit)? = null
) {
    init {
        repeat(size) {
            bnv.menu.add(0, it, 0, "")
        }
        repeat(size) {
            bnv.menu.findItem(it)?.icon = getLottieDrawable(it)
        }
    }

    fun attach() {
        config?.invoke(bnv, vp2)
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting selectedItemId also runs the item-selected listener below, so a page
                // change made elsewhere plays that tab's animation too.
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        bnv.setOnNavigationItemSelectedListener {
            // Item ids were given as page indexes, so itemId is the page to show.
            vp2.setCurrentItem(it.itemId, false)
            // 重置上一个选中项的图标，再播放新选中项的动画
            val longClickItemId = bnv.selectedItemId
            bnv.menu.findItem(longClickItemId).icon = getLottieDrawable(longClickItemId)
            (it.icon as? LottieDrawable)?.start()
            // Returning true lets the tapped item become the selected one.
            true
        }
    }

    /**
     * Builds a fresh drawable on each call, so a reset icon starts from its first frame. The
     * composition loads synchronously from assets on the calling thread, and index must lie within
     * Constants.menuAnimList.
     */
    private fun getLottieDrawable(index: Int): LottieDrawable {
        return LottieDrawable().apply {
            setImagesAssetsFolder(Constants.menuAnimList[index].images)
            composition = LottieCompositionFactory.fromAssetSync(
                fragment.requireContext(),
                Constants.menuAnimList[index].json
            ).value
        }
    }
}
