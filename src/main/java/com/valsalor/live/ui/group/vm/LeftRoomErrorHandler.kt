/*
 * On a failed leave call, writes an empty string instead of the room number and returns false.
 */
package com.valsalor.live.ui.group.vm

internal class LeftRoomErrorHandler(private val viewModel: VideoGroupViewModel) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        viewModel._leftLiveRoom.value = ""
        return false
    }
}
