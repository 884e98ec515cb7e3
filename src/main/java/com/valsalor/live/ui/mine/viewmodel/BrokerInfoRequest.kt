/*
 * Suspend function object that requests broker info through the view model's service when invoked.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CommonResponse

internal class BrokerInfoRequest(private val model: MineViewModel) :
    suspend () -> CommonResponse<BrokerInfo> {
    override suspend fun invoke(): CommonResponse<BrokerInfo> = model.mService.getBrokerInfo()
}
