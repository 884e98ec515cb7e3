/*
 * Binds a room number and, when invoked from a coroutine, sends the leave request through the
 * service.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.EmptyResponse

internal class LeftRoomRequest(private val viewModel: VideoGroupViewModel, private val roomNum: String) {
    suspend operator fun invoke(): EmptyResponse = viewModel.mService.postLeftLiveRoom(roomNum)
}
