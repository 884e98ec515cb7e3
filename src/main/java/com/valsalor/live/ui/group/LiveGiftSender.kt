/*
 * Forwards a gift choice to the view model with the current room's live number and record, which
 * are null when no room is set.
 */
package com.valsalor.live.ui.group

import com.valsalor.live.data.Gift

internal class LiveGiftSender(private val activity: WatchLiveActivity) : (Gift, Int, Int?) -> Unit {

    override fun invoke(gift: Gift, position: Int, integer: Int?) {
        // Position 0 is sent as 1, and any other value, such as 5, is sent unchanged.
        activity.mViewModel.sendGift(
            gift,
            activity.room?.live_num,
            activity.room?.live_record,
            gift.giftId,
            if (position == 0) 1 else position,
            integer
        )
    }
}
