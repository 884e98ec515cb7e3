/*
 * Binds the live number, record and price, and on invoke sends them in that order to the service's
 * join-and-pay call.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.EmptyResponse

internal class PayForLiveRequest(
    private val viewModel: VideoGroupViewModel,
    private val liveNum: String,
    private val liveRecord: String,
    private val price: Int
) {
    suspend operator fun invoke(): EmptyResponse =
        viewModel.mService.requestJoinLiveAndPay(liveNum, liveRecord, price)
}
