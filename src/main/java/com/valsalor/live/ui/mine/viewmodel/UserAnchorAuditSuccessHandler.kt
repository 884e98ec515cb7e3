/*
 * Code 1 posts anchor state 5; any other code, success or not, posts the audit status and the
 * audit data, both null when data is null.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAudit

internal class UserAnchorAuditSuccessHandler(private val model: MineViewModel) :
    (CommonResponse<UserAnchorAudit>) -> Unit {
    override fun invoke(it: CommonResponse<UserAnchorAudit>) {
        if (it.code == 1) {
            model._configAnchorStateData.postValue(5)
        } else {
            model._configAnchorStateData.postValue(it.data?.audit_status)
            model._anchorAuditData.postValue(it.data)
        }
    }
}
