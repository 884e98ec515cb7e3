/*
 * An error handler that converts any thrown cause with toPrettyError and emits it downstream as a
 * failure result instead of rethrowing it.
 */
package com.valsalor.live

import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.toPrettyError
import kotlinx.coroutines.flow.FlowCollector

internal class HttpHeartFlowError : suspend (FlowCollector<UIResult<*>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<UIResult<*>>,
        cause: Throwable
    ) {
        val error = cause.toPrettyError()
        collector.emit(UIResult.failure<Any>(error))
    }
}
