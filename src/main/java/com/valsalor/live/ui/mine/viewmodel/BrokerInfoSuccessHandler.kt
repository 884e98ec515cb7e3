/*
 * On success posts the broker info and stops; a failure with code 1 calls getUserInfo and then
 * getUserBrokerAudit on the view model, while other failure codes do nothing.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CommonResponse

internal class BrokerInfoSuccessHandler(private val model: MineViewModel) :
    (CommonResponse<BrokerInfo>) -> Unit {
    override fun invoke(it: CommonResponse<BrokerInfo>) {
        if (it.isSuccess) {
            model._brokerInfoData.postValue(it.data)
            return
        }
        if (it.code == 1) {
            model.getUserInfo()
            model.getUserBrokerAudit()
        }
    }
}
