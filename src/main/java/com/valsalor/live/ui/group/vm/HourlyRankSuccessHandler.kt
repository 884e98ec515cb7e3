/*
 * Publishes an hourly rank response's data to the view model's _hourlyRankLiveData.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRankData

internal class HourlyRankSuccessHandler(
    private val viewModel: VideoGroupViewModel
) : (CommonResponse<LiveRankData>) -> Unit {
    override fun invoke(it: CommonResponse<LiveRankData>) {
        // Null data leaves the previous value in place.
        it.data?.let { data -> viewModel._hourlyRankLiveData.value = data }
    }
}
