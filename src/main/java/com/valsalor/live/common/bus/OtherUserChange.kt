/*
 * Field-less LiveEvent; its class alone keys the Bus.otherUserChange channel.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class OtherUserChange : LiveEvent
