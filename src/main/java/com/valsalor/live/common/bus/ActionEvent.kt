package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

// 定制化 Event
class ActionEvent : LiveEvent
