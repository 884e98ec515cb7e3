/*
 * Interprets the anchor info response: failed responses are ignored, a data result of 1 shows only
 * the message as a toast, and any other result posts the room detail to observers.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

internal class JoinLuckyLiveRoomInfoSuccessHandler(private val viewModel: VideoGroupViewModel) :
    (CommonResponse<LiveRoomDetailData>) -> Unit {
    override fun invoke(it: CommonResponse<LiveRoomDetailData>) {
        if (it.isSuccess) {
            if (it.data?.result == 1) {
                ToastUtils.showShort(it.msg)
            } else viewModel._luckyRoomDetailLiveData.postValue(it.data!!)
        }
    }
}
