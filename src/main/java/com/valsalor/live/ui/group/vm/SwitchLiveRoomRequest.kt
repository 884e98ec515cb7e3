/*
 * Suspends on the view model's service to request moving from currentLiveNum to nextLiveNum,
 * returning the backend response unchanged.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

internal suspend fun switchLiveRoomRequest(
    model: VideoGroupViewModel,
    currentLiveNum: String,
    nextLiveNum: String
): CommonResponse<LiveRoomDetailData> {
    return model.mService.requestSwitchRoom(currentLiveNum, nextLiveNum)
}
