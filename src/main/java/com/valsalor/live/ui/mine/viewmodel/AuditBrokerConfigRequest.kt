/*
 * Wraps the view model's service call for the broker audit config list as a suspend function
 * object.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.AuditBrokerConfig
import com.valsalor.live.data.CommonResponse

internal class AuditBrokerConfigRequest(private val model: MineViewModel) :
    suspend () -> CommonResponse<List<AuditBrokerConfig>> {
    override suspend fun invoke(): CommonResponse<List<AuditBrokerConfig>> = model.mService.getAuditBrokerConfig()
}
