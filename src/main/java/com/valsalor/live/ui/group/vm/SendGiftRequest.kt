/*
 * Sends a gift to a live room through the view model's service, filling defaults for missing gift
 * arguments.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.EmptyResponse

internal suspend fun postGift(
    viewModel: VideoGroupViewModel,
    liveNum: String?,
    liveRecord: String?,
    giftId: Int?,
    giftNum: Int?,
    giftPropId: Int?
): EmptyResponse {
    // A null gift id becomes 0 and a null count becomes 1.
    val giftIdValue = giftId ?: 0
    val giftNumValue = giftNum ?: 1
    // A negative prop id is sent as no prop.
    val propId = if (giftPropId != null && giftPropId >= 0) giftPropId else null
    return viewModel.mService.postSendLiveRoomGift(
        liveNum!!,
        liveRecord!!,
        giftIdValue,
        giftNumValue,
        propId
    )
}
