/*
 * Defines the callbacks for call-progress events sent out by TalkObservable, one method per event
 * kind. answer and reject both receive an InviteAckEvent, and the notify method called decides
 * which of the two runs.
 */
package com.valsalor.live.talk

import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent

 interface TalkObserver {
     fun onCancel(canceledInviteEvent: CanceledInviteEvent)
     fun answer(inviteAckEvent: InviteAckEvent)
     fun reject(inviteAckEvent: InviteAckEvent)
     fun onClose(closeEvent: ChannelCloseEvent)
     fun onUserLeave(userLeaveEvent: UserLeaveEvent)
     fun onUserJoin(userJoinEvent: UserJoinEvent)
 }
