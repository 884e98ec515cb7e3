/*
 * Bus event that carries a single command string as its payload.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class UpdateLivePoolEvent(val command: String) : LiveEvent {

}
