/*
 * Wraps the given JSON string as an application/json request body and submits it for broker audit
 * through the view model's service.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserBrokerAudit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun MineViewModel.requestBrokerAudit(json: String): CommonResponse<UserBrokerAudit> {
    val body = json.toRequestBody("application/json".toMediaType())
    return mService.submitBrokerAudit(body)
}
