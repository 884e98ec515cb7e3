/*
 * Logs a failure in loading complaint types and emits it as a failure UIResult, so collectors get
 * a value, not an exception.
 */
package com.valsalor.live.ui.group.vm

import android.util.Log
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.toPrettyError
import com.valsalor.live.data.ReportItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UIResult<List<ReportItem>>>.handleComplaintTypeConfigError(e: Throwable) {
    Log.e("okhttp", "请求异常:$e")
    emit(UIResult.failure(e.toPrettyError()))
}
