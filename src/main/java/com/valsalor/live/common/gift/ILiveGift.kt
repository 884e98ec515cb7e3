/*
 * Gift data that the queue merges by num, the panel matches by id, and poll skips while isPlaying
 * is set.
 */
package com.valsalor.live.common.gift

interface ILiveGift {
    var num: Int
    val id: Int
    var isPlaying: Boolean

    fun toGiftDetailString(): String {
        val builder = StringBuilder()
        builder.append("id=${this.id}  num=${this.num}")
        return builder.toString()
    }

}
