/*
 * A flow body for one heartbeat poll. It calls pollingHttp with the view model's current call id,
 * the caller id and the current time. A successful response is emitted as a success result
 * carrying its data; any other response throws an ApiException with the response code and message.
 */
package com.valsalor.live

import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import kotlinx.coroutines.flow.FlowCollector

internal class HttpHeartFlowBody(
    private val viewModel: CallViewModel,
    private val callerId: Int
) : suspend (FlowCollector<UIResult<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<UIResult<*>>) {
        val response =
            viewModel.mService.pollingHttp(
                viewModel.mCallId,
                callerId,
                PhpCurrentTimeUtils.currentTimeMillis()
            )
        if (response.isSuccess) {
            val result = UIResult.success(response.data)
            collector.emit(result)
            return
        }
        throw ApiException(response.code, response.msg)
    }
}
