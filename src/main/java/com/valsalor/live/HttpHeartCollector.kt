/*
 * A heartbeat collector. For each emitted result, it either asks the view model for the next
 * httpHeart with the current call id, or, once startHeart is false, ends the heartbeat log and
 * cancels the given scope.
 */
package com.valsalor.live

import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.storage.ZegoCallLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class HttpHeartCollector(
    private val viewModel: CallViewModel,
    private val callerId: Int,
    private val scope: CoroutineScope
) : FlowCollector<UIResult<*>> {

    override suspend fun emit(value: UIResult<*>) {
        // The emitted value itself is ignored; only the startHeart flag decides whether to
        // continue or stop.
        if (viewModel.startHeart) {
            viewModel.httpHeart(viewModel.mCallId, callerId)
        } else {
            ZegoCallLog.instance.endHeart()
            scope.cancel() //取消协程
        }
    }
}
