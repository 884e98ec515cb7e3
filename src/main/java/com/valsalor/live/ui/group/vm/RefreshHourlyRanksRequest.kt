/*
 * Binds a live number and, when invoked from a coroutine, returns the service's hourly rank
 * response unchanged.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRankData

internal class RefreshHourlyRanksRequest(private val viewModel: VideoGroupViewModel, private val liveNum: String) {
    suspend operator fun invoke(): CommonResponse<LiveRankData> {
        return viewModel.mService.refreshHourlyRanks(liveNum)
    }
}
