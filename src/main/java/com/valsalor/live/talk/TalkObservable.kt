/*
 * Broadcasts call-progress events (cancel, answer, reject, close, user join and user leave) to
 * every TalkObserver registered under a key. Each notify method walks the whole map and calls the
 * matching callback, so one event reaches every observer registered at that moment. Registering
 * under a key that is already in use replaces the earlier observer.
 */
package com.valsalor.live.talk

import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent

object TalkObservable {
    private val observers = HashMap<String, TalkObserver>()

    fun registerObserver(clazz: String, observer: TalkObserver, register: Boolean) {
        if (register) {
            if (observers[clazz] != null) {
                observers.remove(clazz)
            }
            observers[clazz] = observer
        } else {
            // Unregistering ignores the observer argument and drops whatever is stored under
            // clazz.
            observers.remove(clazz)
        }
    }

    fun notifyUserCancel(event: CanceledInviteEvent) {
        for ((key, value) in observers) {
            value.onCancel(event)
        }
    }

    fun notifyClose(event: ChannelCloseEvent) {
        for ((key, value) in observers) {
            value.onClose(event)
        }
    }

    fun notifyUserLeave(event: UserLeaveEvent) {
        for ((key, value) in observers) {
            value.onUserLeave(event)
        }
    }

    fun notifyUserJoin(event: UserJoinEvent) {
        for ((key, value) in observers) {
            value.onUserJoin(event)
        }
    }

    fun notifyUserAnswer(event: InviteAckEvent) {
        for ((key, value) in observers) {
            value.answer(event)
        }
    }

    fun notifyUserReject(event: InviteAckEvent) {
        for ((key, value) in observers) {
            value.reject(event)
        }
    }

    /**
     * Drops every registered observer at once, whatever its key.
     */
    fun clear() {
        observers.clear()
    }
}
