package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.net.Page
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomInfo

internal class RoomListSuccessHandler(
    private val viewModel: VideoGroupViewModel
) : (CommonResponse<Page<LiveRoomInfo>>) -> Unit {
    override fun invoke(it: CommonResponse<Page<LiveRoomInfo>>) {
        // Only a non-null page that reports isEmpty() advances the paging.
        val emptyPage = it.isSuccess && it.data?.isEmpty() == true
        if (emptyPage) {
            viewModel.mPage += 1
            // The !! cannot throw, because emptyPage is true only when data is non-null.
            viewModel._liveUserData.value = it.data!!
            viewModel.haveMoreAnchor = true
        } else {
            // A failed response or null data also clears haveMoreAnchor, and leaves mPage
            // unchanged.
            viewModel.haveMoreAnchor = false
        }
    }
}
