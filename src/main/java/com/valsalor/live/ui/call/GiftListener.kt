package com.valsalor.live.ui.call

import com.valsalor.live.data.Gift

/** Sends the gift picked in the gift dialog to the other side of the call. */
internal class GiftListener(private val fragment: VideoCallLiveFragment) : (Gift, Int, Int) -> Unit {
    override fun invoke(gift: Gift, giftCount: Int, selectedId: Int) {
        // A gift count of 0 is sent as 1; the selected id is the gift prop id.
        fragment.mRoomViewModel.sendGiftToUser(
            fragment.args.userInfo.id, gift, if (giftCount == 0) 1 else giftCount,
            fragment.args.myCallData.call_id, selectedId
        )
    }
}
