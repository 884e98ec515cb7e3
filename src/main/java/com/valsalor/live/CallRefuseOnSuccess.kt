/*
 * A success callback for an empty response. When the view model's retry check accepts the result,
 * it calls callRefuse again with the same six values it was built with; otherwise it does nothing.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

internal class CallRefuseOnSuccess(
    private val viewModel: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val receiveInviteTime: Int,
    private val refuseTime: Int,
    private val sendTime: Int,
    private val action: Int
) : (EmptyResponse) -> Unit {

    override fun invoke(result: EmptyResponse) {
        if (viewModel.retry(result)) {
            viewModel.callRefuse(
                callId,
                uid,
                receiveInviteTime,
                refuseTime,
                sendTime,
                action
            )
        }
    }
}
