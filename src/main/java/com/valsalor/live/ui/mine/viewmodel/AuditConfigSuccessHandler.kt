package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.AuditConfig
import com.valsalor.live.data.CommonResponse

internal class AuditConfigSuccessHandler(private val anchorAudit: Int, private val model: MineViewModel) :
    (CommonResponse<AuditConfig>) -> Unit {
    override fun invoke(it: CommonResponse<AuditConfig>) {
        if (!it.isSuccess) {
            return
        }
        // A successful response without data returns here without posting any state.
        val data = it.data ?: return
        // anchorAudit 1 checks the gender's setting; a null user or any gender other than 1 or 2
        // posts state 0. Otherwise the anchor or user setting is checked.
        if (anchorAudit == 1) {
            // gender 1 uses the man audit setting, 2 the woman one
            when(AccountHelper.getUserInfo()?.gender) {
                1 -> model.getVerification(data.man_anchor_audit, data)
                2 -> model.getVerification(data.woman_anchor_audit, data)
                else -> model._configAnchorStateData.postValue(0)
            }
        } else {
            model.getVerification(if (AccountHelper.getUserInfo()?.isAnchor == true) {
                data.anchor_audit
            } else {
                data.user_audit
            }, data)
        }
    }
}
