/*
 * Bus event wrapping a PayTrackEventData, held in a var so it can be reassigned.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.PayTrackEventData

class VipPayEvent(var event: PayTrackEventData): LiveEvent {

}
