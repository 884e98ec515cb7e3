/*
 * Fetches live room details for a live number through the service and returns the response
 * unchanged.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

internal suspend fun requestLiveRoomInfo(
    viewModel: VideoGroupViewModel,
    liveNum: String
): CommonResponse<LiveRoomDetailData> {
    return viewModel.mService.requestLiveAnchorInfo(
        liveNum
    )
}
