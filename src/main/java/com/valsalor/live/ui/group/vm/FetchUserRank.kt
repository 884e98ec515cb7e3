/*
 * Requests the visitor list for the room given by liveNum, passing the fixed arguments 1 and 3.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.VisitorList

internal suspend fun fetchUserRank(
    viewModel: VideoGroupViewModel,
    liveNum: String
): CommonResponse<VisitorList> {
    return viewModel.mService.refreshLiveUserInfo(1, 3, liveNum)
}
