/*
 * Builds the follow and unfollow request for another user: isFollow picks the service call, and a
 * success updates the follow state and sends a bus event.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.bus.AttentionChange
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.net.ViewModelDsl
import com.valsalor.live.data.EmptyResponse

internal class AttentionUserDsl(
    private val isFollow: Boolean,
    private val viewModel: VideoGroupViewModel,
    private val otherUserId: Int
) : (ViewModelDsl<EmptyResponse>) -> Unit {
    override fun invoke(dsl: ViewModelDsl<EmptyResponse>) {
        dsl.onRequest {
            if (isFollow) {
                viewModel.mService.attentionUser(otherUserId)
            } else {
                viewModel.mService.unAttentionUser(otherUserId)
            }
        }
        dsl.onResponse {
            if (it.isSuccess){
                // Store the requested flag, not a value from the server, then post AttentionChange
                // for other bus subscribers.
                viewModel._isFollowed.value = isFollow
                Bus.attentionChange.post(AttentionChange())
            } else{
                // On failure _isFollowed keeps its old value and only the server's msg is shown.
                ToastUtils.showShort(it.msg)
            }
        }
        dsl.onStart { true }
        dsl.onError {
            it.printStackTrace()
            false
        }
    }
}
