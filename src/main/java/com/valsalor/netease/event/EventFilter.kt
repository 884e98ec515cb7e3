package com.valsalor.netease.event

import com.netease.nimlib.sdk.event.model.Event

/**
 * Keeps, per publisher and event type, only the last event of a batch, so a batch that carries
 * several changes of one account's state applies just its newest.
 */
class EventFilter private constructor() {

    fun filterOlderEvent(events: List<Event>?): List<Event>? {
        if (events.isNullOrEmpty()) return events
        val latest = LinkedHashMap<String, Event>()
        events.forEach { event ->
            val key = "${event.publisherAccount}:${event.eventType}"
            latest.remove(key)
            latest[key] = event
        }
        return latest.values.toList()
    }

    companion object {
        private val sInstance by lazy { EventFilter() }

        @JvmStatic
        fun getInstance(): EventFilter = sInstance
    }
}
