/*
 * Loads one page of live rooms at the view model's current mPage and limit; RoomListSuccessHandler
 * advances mPage afterward.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.net.Page
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomInfo

internal suspend fun fetchRoomPage(
    viewModel: VideoGroupViewModel
): CommonResponse<Page<LiveRoomInfo>> {
    return viewModel.mService.requestLiveRoomList(viewModel.mPage, viewModel.limit)
}
