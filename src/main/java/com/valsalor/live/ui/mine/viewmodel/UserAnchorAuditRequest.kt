/*
 * Suspend function object that fetches the user's anchor audit record via the view model's
 * service.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAudit

internal class UserAnchorAuditRequest(private val model: MineViewModel) :
    suspend () -> CommonResponse<UserAnchorAudit> {
    override suspend fun invoke(): CommonResponse<UserAnchorAudit> = model.mService.getUserAnchorAudit()
}
