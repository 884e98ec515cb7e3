/*
 * Bus payload with call and room ids, finish time and call type; show_time defaults to 0.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class GoldNotEnoughEvent(val call_id: Int,
                         val room_id: String,
                         val finish_time: Int,
                         val show_time: Int? = 0,
                         val call_type: String) : LiveEvent
