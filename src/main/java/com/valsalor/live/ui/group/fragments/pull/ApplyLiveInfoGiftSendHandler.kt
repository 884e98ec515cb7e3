/*
 * Forwards a gift send to the view model, tagged with the current room's live number and record
 * and with the target user id.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.data.Gift

internal class ApplyLiveInfoGiftSendHandler(private val fragment: PullRoomFragment) :
    (Gift, Int, Int?) -> Unit {
    override fun invoke(gift: Gift, giftCount: Int, targetUserId: Int?) {
        // Room fields go as null when no room is set, and a giftCount of 0 is sent as 1.
        fragment.mViewModel.sendGift(
            gift = gift,
            live_num = fragment.room?.live_num,
            live_record = fragment.room?.live_record,
            gift_id = gift.giftId,
            gift_num = if (giftCount == 0) 1 else giftCount,
            gift_prop_id = targetUserId
        )
    }
}
