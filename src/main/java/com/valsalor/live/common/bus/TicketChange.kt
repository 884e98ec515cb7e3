/*
 * Bus payload holding a list of SocketProp items and an optional message string.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.common.socket.entity.SocketProp

class TicketChange(val socketProps : List<SocketProp>, val msgStr: String?) : LiveEvent
