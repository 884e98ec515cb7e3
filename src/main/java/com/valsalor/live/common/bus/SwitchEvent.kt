/*
 * Bus payload carrying an integer index, delivered by Bus.switchTabEvent.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class SwitchEvent(val index: Int) : LiveEvent {
}
