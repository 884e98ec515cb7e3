/*
 * Bus event that carries one command string in its zegoCommand field.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class ZegoCommandForSocket(
    val zegoCommand: String
) : LiveEvent {

}
