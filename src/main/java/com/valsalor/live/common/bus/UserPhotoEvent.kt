/*
 * Bus event that carries a UserPhoto together with an Int index.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.valsalor.live.data.UserPhoto

class UserPhotoEvent(val index: Int, val userPhoto: UserPhoto) : LiveEvent
