/*
 * LiveEvent wrapping one LiveNotificationData object for posting on the bus.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.LiveNotificationData

class LiveNotificationDataEvent(val data : LiveNotificationData): LiveEvent {
}
