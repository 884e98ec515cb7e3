/*
 * Suspend function object that fetches the audit config from the view model's service when
 * invoked.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.CommonResponse

internal class AuditConfigRequest(private val model: MineViewModel) :
    suspend () -> CommonResponse<AuditConfig> {
    override suspend fun invoke(): CommonResponse<AuditConfig> = model.mService.getAuditConfig()
}
