/*
 * Bus payload pairing a user id with a Long gold amount.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class GoldChangeEvent(val user_id: String, val gold_num: Long) : LiveEvent
