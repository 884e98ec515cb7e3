/*
 * Loads the complaint type list and emits it as a success UIResult.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.ReportItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UIResult<List<ReportItem>>>.emitComplaintTypeConfig(viewModel: VideoGroupViewModel) {
    val response = viewModel.mService.getComplaintTypeConfig()
    if (response.isSuccess) {
        emit(UIResult.success(response.data))
    } else {
        // A non-success response is thrown as ApiException with its code and msg, so failure
        // handling happens in the caller, not here.
        throw ApiException(response.code, response.msg)
    }
}
