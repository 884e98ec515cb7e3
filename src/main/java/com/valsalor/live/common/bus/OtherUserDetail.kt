/*
 * Field-less LiveEvent marker that is delivered through the Bus.intoOtherUserDetail channel.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class OtherUserDetail : LiveEvent
