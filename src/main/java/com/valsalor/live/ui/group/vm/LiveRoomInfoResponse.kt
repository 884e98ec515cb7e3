/*
 * Routes a successful live room response: result 1 sets the user in the finish state, and any
 * other result posts the whole detail. A success with null data posts null, and failed responses
 * are ignored.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

internal class LiveRoomInfoResponse(private val viewModel: VideoGroupViewModel) : (
    CommonResponse<LiveRoomDetailData>
) -> Unit {
    override fun invoke(it: CommonResponse<LiveRoomDetailData>) {
        if (it.isSuccess) {
            if (it.data?.result == 1) {
                viewModel._liveFinishLiveData.value = it.data!!.user
            } else {
                viewModel._liveRoomDetailLiveData.postValue(it.data)
            }
        }
    }
}
