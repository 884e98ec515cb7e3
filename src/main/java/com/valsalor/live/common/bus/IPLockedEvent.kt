package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Posted when the server answers code -1 or -2 (access from this IP is locked); msg is the
 * server's text.
 */
class IPLockedEvent(val msg: String) : LiveEvent
