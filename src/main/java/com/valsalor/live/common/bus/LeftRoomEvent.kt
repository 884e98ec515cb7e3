package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 离开房间 event
 */
class LeftRoomEvent(val roomId: String, val talkRoomId: String): LiveEvent {
}
