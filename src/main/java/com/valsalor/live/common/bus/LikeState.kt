/*
 * Bus payload carrying a single integer state; Bus.likeState delivers it.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class LikeState(val state: Int) : LiveEvent
