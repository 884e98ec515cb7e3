/*
 * On a successful leave call, publishes the bound room number through the left-room value.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.EmptyResponse

internal class LeftRoomSuccessHandler(private val viewModel: VideoGroupViewModel, private val roomNum: String) :
    (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        viewModel._leftLiveRoom.value = roomNum
    }
}
