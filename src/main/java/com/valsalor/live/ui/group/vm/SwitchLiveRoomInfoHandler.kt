/*
 * Routes a room-switch response into the view model's live data: an ended broadcast publishes the
 * anchor user, otherwise the room detail and the room being left.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.LiveRoomDetailData

class SwitchLiveRoomInfoHandler(
    private val model: VideoGroupViewModel, private val currentLiveNum: String
) : (CommonResponse<LiveRoomDetailData>) -> Unit {

    override fun invoke(it: CommonResponse<LiveRoomDetailData>) {
        if (it.isSuccess) {
            // Failed responses change no live data at all.
            if (it.data?.result == 1) {
                //主播结束直播
                model._liveFinishLiveData.value = it.data!!.user
            } else {
                // postValue delivers later while setValue on the next line dispatches at once, so
                // observers may see the left room before the detail; setValue also requires the
                // main thread.
                model._liveRoomDetailLiveData.postValue(it.data)
                model._leftLiveRoom.value = currentLiveNum
            }
        }
    }
}
