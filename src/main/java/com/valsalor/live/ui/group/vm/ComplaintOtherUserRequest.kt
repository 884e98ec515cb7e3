/*
 * Sends a complaint about another user through the view model's service, passing id, type and text
 * unchanged.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.EmptyResponse

internal suspend fun complaintOtherUserRequest(
    viewModel: VideoGroupViewModel,
    otherUserId: Int,
    complaintType: Int,
    complaintContent: String
): EmptyResponse {
    return viewModel.mService.complaintOtherUser(
        otherUserId,
        complaintType,
        complaintContent
    )
}
