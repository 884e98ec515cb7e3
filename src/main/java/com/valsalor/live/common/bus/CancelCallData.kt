/*
 * Bus payload carrying a call id string; Bus.authorCancel delivers it.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class CancelCallData(val call_id: String) : LiveEvent
