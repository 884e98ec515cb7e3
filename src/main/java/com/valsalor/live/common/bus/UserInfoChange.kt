/*
 * Bus event with no payload, so receiving it is the whole message.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

class UserInfoChange: LiveEvent {
}
