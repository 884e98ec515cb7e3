package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.net.Page
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomInfo

internal class RoomListSuccessHandler(
    private val viewModel: VideoGroupViewModel
) : (CommonResponse<Page<LiveRoomInfo>>) -> Unit {
    override fun invoke(it: CommonResponse<Page<LiveRoomInfo>>) {
        // Only a non-null page with rows advances the paging.
        val pageWithRows = it.isSuccess && it.data?.isEmpty == false
        if (pageWithRows) {
            viewModel.mPage += 1
            // The !! cannot throw, because pageWithRows is true only when data is non-null.
            viewModel._liveAnchorData.value = it.data!!
            viewModel.haveMoreAnchor = true
        } else {
            // An empty page, a failed response or null data clears haveMoreAnchor, and leaves mPage
            // unchanged.
            viewModel.haveMoreAnchor = false
        }
    }
}
