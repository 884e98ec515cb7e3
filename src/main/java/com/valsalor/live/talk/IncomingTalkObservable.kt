/*
 * Keeps incoming-invitation observers keyed by a caller-chosen name and passes each InvitedEvent
 * to every one of them. Registering under a name that is already in use replaces the earlier
 * observer.
 */
package com.valsalor.live.talk

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent

object IncomingTalkObservable {

    private val observerMap = HashMap<String, Observer<InvitedEvent>>()

    /**
     * When register is false, whatever observer is stored under clazzName is dropped and the
     * observer argument is ignored.
     */
    fun registerObserver(observer: Observer<InvitedEvent>, clazzName: String, register: Boolean) {
        if (register) {
            observerMap[clazzName] = observer
        } else {
            observerMap.remove(clazzName)
        }
    }

    @Synchronized
    fun notify(paramBuilder: InvitedEvent) {
        for ((key, value) in observerMap) {
            value.onEvent(paramBuilder)
        }
    }

    fun clear() {
        observerMap.clear()
    }
}
