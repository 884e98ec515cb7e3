/*
 * Bus event that carries one UnLockVideo value as its payload.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.UnLockVideo

class UserVideoEvent(val userVideo: UnLockVideo) : LiveEvent {

}
