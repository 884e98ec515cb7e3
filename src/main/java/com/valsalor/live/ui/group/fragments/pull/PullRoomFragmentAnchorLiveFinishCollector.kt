/*
 * Handles a live-user-info result for one live number by marking the shown anchor item finished.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.LiveUserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class PullRoomFragmentAnchorLiveFinishCollector(
    private val liveNum: String,
    private val fragment: PullRoomFragment,
) : FlowCollector<UIResult<LiveUserInfoData?>> {
    override suspend fun emit(result: UIResult<LiveUserInfoData?>) {
        // Acts only while the currently shown item still carries this live number, so a result
        // that arrives after the shown position has moved on is dropped.
        if (liveNum == fragment.anchorUserInfo[fragment.currentShowPosition].live_num) {
            fragment.anchorUserInfo[fragment.currentShowPosition].isLiveFinish = true
            fragment.anchorUserInfo[fragment.currentShowPosition].mLiveUserInfoData = result.data
            fragment.streamAdapter?.notifyItemChanged(fragment.currentShowPosition)
        }
    }
}
