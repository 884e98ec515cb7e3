/*
 * Bus payload holding a call id of any type and a nullable reason.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class CallErrorEvent(
    var callId: Any?,
    var reason: String?,
) : LiveEvent
