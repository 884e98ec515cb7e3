/*
 * Field-less LiveEvent marker; Bus.showLiveEvent returns the channel keyed by it.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class ShowLiveListEvent : LiveEvent
