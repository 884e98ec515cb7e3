/*
 * Binds a live number and, when invoked from a coroutine, returns the service's anchor info
 * response unchanged for a handler to interpret.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

internal class JoinLuckyLiveRoomInfoRequest(private val viewModel: VideoGroupViewModel, private val liveNum: String) {
    suspend operator fun invoke(): CommonResponse<LiveRoomDetailData> {
        return viewModel.mService.requestLiveAnchorInfo(liveNum)
    }
}
