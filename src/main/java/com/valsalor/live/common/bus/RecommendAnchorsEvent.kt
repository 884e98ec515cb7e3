/*
 * Bus payload carrying one push id string, sent via Bus.pushRecommendAnchorsEvent.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class RecommendAnchorsEvent(val pushId: String) : LiveEvent {
}
