/*
 * Builds a cold flow that requests one user's live info when collected and emits a single
 * UIResult: success with the response data, or failure.
 */
package com.valsalor.live.ui.group.vm

import android.util.Log

import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.toPrettyError
import com.valsalor.live.data.LiveUserInfoData

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun liveUserInfoFlow(
    viewModel: VideoGroupViewModel,
    userId: String
) = flow<UIResult<LiveUserInfoData>> {
    val response = viewModel.mService.requestLiveUserInfo(userId)
    if (response.isSuccess) {
        emit(UIResult.success(response.data))
    } else {
        // Throwing sends API errors into the same catch as request errors, so both reach the
        // collector as a failure result.
        throw ApiException(response.code, response.msg)
    }
}.catch {
    Log.e("okhttp", "请求异常:$it")
    emit(UIResult.failure(it.toPrettyError()))
}
