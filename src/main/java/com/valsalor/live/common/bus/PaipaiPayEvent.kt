/*
 * Bus payload with a mutable PaiPaiPayUrlData field, sent through Bus.paipaiPaySuccessEvent.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.PaiPaiPayUrlData

class PaipaiPayEvent(var event: PaiPaiPayUrlData): LiveEvent {

}
