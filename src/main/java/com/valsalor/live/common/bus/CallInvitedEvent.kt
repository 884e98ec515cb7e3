package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent

/**
 * 收到呼叫邀请时发送的 event
 */
class CallInvitedEvent(val invitedEvent: InvitedEvent): LiveEvent
