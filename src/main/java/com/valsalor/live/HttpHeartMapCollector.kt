/*
 * An intermediate collector that logs each result's data or error at debug level, waits ten
 * seconds, then passes the same value downstream.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.net.UIResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HttpHeartMapCollector(private val downstream: FlowCollector<UIResult<*>>) :
    FlowCollector<UIResult<*>> {

    override suspend fun emit(value: UIResult<*>) {
        if (value.isSuccess) {
            val data = (value as UIResult.Success).data
            LogUtils.d(data!!)
        }
        if (value.isFailure) {
            val error = (value as UIResult.Failure).error
            // A failure with a null error is logged as a new empty Throwable.
            LogUtils.d(error ?: Throwable())
        }
        delay(10000)
        downstream.emit(value)
    }

}
