/*
 * Bottom sheet with two ranking pages for one live room, capped at 80% of the screen height.
 * onCreate links the view pager to the tab layout and builds two LiveRanksFragment pages for
 * liveNum that differ only in their boolean flag (false first, then true). It routes each page's
 * user-item clicks to onUserItemClickListener. The pages are attached only when the context is an
 * AppCompatActivity, because the adapter needs its supportFragmentManager.
 */
package com.valsalor.live.ui.group

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.valsalor.live.R
import com.valsalor.live.common.ext.YahaTabViewPager1Adapter
import com.valsalor.live.ui.group.fragments.LiveRanksFragment
import com.valsalor.live.ui.rank.ViewPager1Delegate

class LiveRoomRankPopupDialog(
    context: Context,
    private val liveNum: String,
    private var onUserItemClickListener: ((userID: String) -> Unit)?,
) : BottomPopupView(
    context
) {

    override fun onCreate() {
        super.onCreate()
        val pager = bottomPopupContainer.findViewById<ViewPager>(R.id.view_pager)
        val tableLayout = bottomPopupContainer.findViewById<DslTabLayout>(R.id.table_layout)

        ViewPager1Delegate.install(pager, tableLayout)

        val fragments = arrayListOf<LiveRanksFragment>()
        fragments.add(LiveRanksFragment.newInstance(liveNum, false))
        fragments.add(LiveRanksFragment.newInstance(liveNum,  true))

        // With any other context no adapter is set, and the pager stays empty.
        if (context is AppCompatActivity) {

            val adapter = YahaTabViewPager1Adapter(
                (context as AppCompatActivity).supportFragmentManager,
                fragments
            )

            fragments.forEach {
                it.bindAdapterItemListener(onUserItemClickListener)
            }

            pager.adapter = adapter
        }
    }

    /**
     * Names the fragment class this popup hosts and reports it to the XPopup base class.
     */
    override fun getInternalFragmentNames(): MutableList<String> {
        return arrayListOf("LiveRanksFragment")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_room_ranks
    }

    /**
     * For example, a 2000 px screen gives a maximum height of 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

}
