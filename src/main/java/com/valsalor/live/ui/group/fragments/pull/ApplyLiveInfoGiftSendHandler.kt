package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.data.Gift

internal class ApplyLiveInfoGiftSendHandler(private val fragment: PullRoomFragment) :
    (Gift, Int, Int?) -> Unit {
    override fun invoke(gift: Gift, giftCount: Int, targetUserId: Int?) {
        // A gift count of 0 is sent as 1, so each send carries at least one gift.
        fragment.mViewModel.sendGift(
            gift = gift,
            liveNum = fragment.room?.live_num,
            liveRecord = fragment.room?.live_record,
            giftId = gift.giftId,
            giftNum = if (giftCount == 0) 1 else giftCount,
            targetUserId = targetUserId
        )
    }
}
