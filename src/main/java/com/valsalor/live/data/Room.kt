/*
 * A live room record; only talk_room_id and price can be reassigned, and price may be null.
 */
package com.valsalor.live.data

data class Room(
    val live_num: String,
    val name: String,
    val notice: String,
    val stream_id: String,
    val stream_room_id: String,
    var talk_room_id: String,
    val live_record: String,
    val front_cover: String,
    var price: String?
)
