/*
 * Posts the broker audit config list to the view model's LiveData only when the response reports
 * success; otherwise nothing changes.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.AuditBrokerConfig
import com.valsalor.live.data.CommonResponse

internal class AuditBrokerConfigSuccessHandler(private val model: MineViewModel) :
    (CommonResponse<List<AuditBrokerConfig>>) -> Unit {
    override fun invoke(it: CommonResponse<List<AuditBrokerConfig>>) {
        if (it.isSuccess) {
            model._auditBrokerConfigData.postValue(it.data)
        }
    }
}
