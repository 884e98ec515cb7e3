/*
 * Bus payload wrapping RewardData, delivered through the Bus.showRewardEvent channel.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.RewardData

class RewardEvent(val actionData: RewardData) : LiveEvent
