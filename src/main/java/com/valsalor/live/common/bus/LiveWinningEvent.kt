/*
 * Bus payload wrapping LuckyWinningData; Bus.notifyLiveWinningEvent delivers it to observers.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.LuckyWinningData

class LiveWinningEvent(val luckyGift : LuckyWinningData) : LiveEvent {
}
