/*
 * A gift event records gift id, sender, images, nickname and a count of at least 1. Two events are
 * equal when id and sender match, whatever the count.
 */
package com.valsalor.live.common.gift

class LiveGiftModel(
    val giftId: Int,
    val sender: Int?,
    val avatar: String,
    val giftImageUrl: String,
    sendNum: Int,
    val senderNickName: String?
) : ILiveGift {
    override var isPlaying: Boolean = false

    override var id: Int = giftId
    /**
     * For example, a sendNum of 0 or -3 becomes 1.
     */
    override var num: Int = if (sendNum <= 0) 1 else sendNum

    override fun equals(other: Any?): Boolean {
        // Exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        return if (other is LiveGiftModel) {
            id == other.id && sender == other.sender
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = giftId
        // For example, giftId 5 and sender 7 give 31 * 5 + 7 = 162, and a null sender counts as 0.
        result = 31 * result + (sender ?: 0)
        return result
    }

}
