/*
 * Field-less LiveEvent; its class alone keys the attention-change channel in Bus.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class AttentionChange : LiveEvent
