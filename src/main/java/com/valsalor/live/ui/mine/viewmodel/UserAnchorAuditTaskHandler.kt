/*
 * Turns a successful anchor audit task response into view model state, and ignores failed
 * responses and null data without any feedback.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAuditTask

internal class UserAnchorAuditTaskHandler(
    private val viewModel: MineViewModel,
    private val auditConfig: AuditConfig
) : (CommonResponse<List<UserAnchorAuditTask>>) -> Unit {
    override fun invoke(it: CommonResponse<List<UserAnchorAuditTask>>) {
        if (it.isSuccess) {
            it.data?.let { list ->
                if (list.filterNot { item -> item.value }.isEmpty())
                    viewModel.getUserAnchorAudit()
                else {
                    viewModel.setAnchorAuditList(list, auditConfig)
                    viewModel._configAnchorStateData.postValue(4)
                }
            }
        }
    }
}
