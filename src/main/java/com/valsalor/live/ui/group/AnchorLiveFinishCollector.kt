/*
 * Marks the anchor page now on screen as finished when a user-info result arrives, storing that
 * result on its entry and redrawing only that row.
 */
package com.valsalor.live.ui.group

import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData

import kotlinx.coroutines.flow.FlowCollector

class AnchorLiveFinishCollector(private val liveNum: String, private val activity: WatchLiveActivity) :
    FlowCollector<UIResult<LiveUserInfoData>> {
    override suspend fun emit(value: UIResult<LiveUserInfoData>) {
        // Ignores results for another live number, such as a page the viewer has since swiped
        // past.
        if (liveNum == activity.anchorInfoList[activity.currentShowPosition].live_num) {
            activity.anchorInfoList[activity.currentShowPosition].isLiveFinish = true
            activity.anchorInfoList[activity.currentShowPosition].mLiveUserInfoData = value.data
            activity.streamAdapter?.notifyItemChanged(activity.currentShowPosition)
        }
    }
}
