/*
 * Publishes this user's Online state after IM login and turns incoming online-state events from
 * other accounts into cached per-account states. init registers an event-change observer and a
 * login-status observer. When login completes, the login observer publishes an Online event and
 * starts a subscription round in OnlineStateEventSubscribe. Received events are filtered by
 * EventFilter and reduced to online-state events. They are then cached in NimOnlineCache, and the
 * set of affected accounts is pushed to OnlineStatusLiveData. The subscribe methods let callers
 * subscribe single accounts or list accounts that NimOnlineCache does not already track.
 */
package com.valsalor.netease.event

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.event.EventSubscribeService
import com.netease.nimlib.sdk.event.model.Event
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent

object OnlineEventManager {

    /**
     * Expiry in seconds: 3600 * 24 * 7 = 604800, passed to the published online-state event.
     */
    private val EVENT_EXPIRY = (3600 * 24 * 7).toLong() //7天

    fun init() {
        registerEventObserver(true)
        registerOnlineStatusObserver()
    }

    private fun registerOnlineStatusObserver() {
        // Only the LOGINED status acts, and each time login completes the own Online state is
        // republished and subscriptions restart, which OnlineStateEventSubscribe throttles.
        val observer = Observer<StatusCode> { status ->
            if (status != StatusCode.LOGINED) {
                return@Observer
            }
            publishOnlineStateEvent(true)
            OnlineStateEventSubscribe.initSubscribes()
        }
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(observer, true)
    }

    /**
     * 发布在线状态事件
     */
    private fun publishOnlineStateEvent(force: Boolean){
        if (!enableOnlineStateEvent()) {
            return
        }
        val onlineState = OnlineState.Online
        // The state value is the enum ordinal, so Online gives 0; syncSelfEnable is true and
        // broadcastOnlineOnly false.
        val event = buildOnlineStateEvent(onlineState.ordinal, true, false, EVENT_EXPIRY)
        LogUtils.dTag(
            javaClass.simpleName,
            "publish online event value = ${event.eventValue} config = ${event.config}"
        )
        NIMClient.getService(EventSubscribeService::class.java).publishEvent(event)
    }

    private fun buildOnlineStateEvent(
        onlineState: Int,
        syncSelfEnable: Boolean,
        broadcastOnlineOnly: Boolean,
        expiry: Long
    ): Event {
        val event = Event(NimOnlineStateEvent.EVENT_TYPE, 10001, expiry)
        event.setSyncSelfEnable(syncSelfEnable)
        event.setBroadcastOnlineOnly(broadcastOnlineOnly)
        // This config string is what getOnlineStateFromEvent later reads back per client through
        // OnlineStateEventConfig.parseConfig.
        event.config = OnlineStateEventConfig.buildConfig(onlineState)
        return event
    }

    private fun registerEventObserver(register: Boolean) {
        NIMSDK.getEventSubscribeServiceObserve()
            .observeEventChanged({ it ->
                val events = EventFilter.getInstance().filterOlderEvent(it)
                if (events.isNullOrEmpty()) {
                    return@observeEventChanged
                }
                val list = arrayListOf<Event>()
                events.forEach {
                    if (NimOnlineStateEvent.isOnlineStateEvent(it)) {
                        list.add(it)
                    }
                }
                receivedOnlineStateEvents(list)
            }, register)
    }

    internal fun receivedOnlineStateEvents(events: List<Event>) {
        // A set, so an account with several events in one batch is reported once, while the cache
        // keeps the state from its last event in list order.
        val accounts = hashSetOf<String>()
        events.forEach {
            if (!NimOnlineStateEvent.isOnlineStateEvent(it)) {
                return@forEach
            }
            accounts.add(it.publisherAccount)
            NimOnlineCache.cacheOnlineState(it.publisherAccount, getOnlineStateFromEvent(it))
        }
        OnlineStatusLiveData.get().setAccountList(accounts)
    }

    private fun getOnlineStateFromEvent(event: Event): OnlineState {

        var onlineState = OnlineState.Offline
        if (!NimOnlineStateEvent.isOnlineStateEvent(event)) {
            return onlineState
        }
        val onlineClients = NimOnlineStateEvent.getOnlineClients(event)
        if (onlineClients.isNullOrEmpty()) {
            return onlineState
        }
        // Any client whose config does not parse to Offline makes the account Online, so Busy
        // counts as Online too; clients with Offline and Busy configs give Online, and no clients
        // leaves Offline.
        for (client in onlineClients) {
            if (OnlineStateEventConfig.parseConfig(event.getConfigByClient(client)) != OnlineState.Offline) {
                onlineState = OnlineState.Online
                break
            }
        }
        return onlineState
    }


    /**
     * 检查是否订阅在线状态，未订阅且不忽略时订阅
     */
    fun checkSubscribe(account: String, ignore: Boolean = false) {
        if (!enableOnlineStateEvent()) {
            return
        }
        // The request still passes OnlineStateEventSubscribe's guards and is dropped while an
        // initial subscription round is pending.
        if (!NimOnlineCache.hasSubscribed(account) && !ignore) {
            val accounts = arrayListOf<String>().apply {
                add(account)
            }
            OnlineStateEventSubscribe.subscribeOnlineStateEvent(
                accounts,
                OnlineStateEventSubscribe.SUBSCRIBE_EXPIRY)
        }
    }

    /**
     * 订阅列表账号的在线状态
     * @param accounts
     * @return 过滤后需要订阅的账号
     */
    fun addListSubscribeAccounts(accounts: List<String>): List<String> {
        // Only accounts NimOnlineCache reports as not yet tracked are subscribed, and that same
        // filtered list is returned to the caller.
        val filter = NimOnlineCache.filterListSubscribeAccounts(accounts)
        if (filter.isEmpty()) {
            return filter
        }
        OnlineStateEventSubscribe.subscribeListOnlineStateEvent(
            filter,
            OnlineStateEventSubscribe.SUBSCRIBE_EXPIRY)
        return filter
    }

    /**
     * 取消订阅列表账号的在线状态
     */
    fun removeListSubscribeAccounts(accounts: List<String>){
        if(accounts.isNullOrEmpty()){
            return
        }
        OnlineStateEventSubscribe.unSubscribeListOnlineStateEvent(accounts)
    }

    private fun enableOnlineStateEvent():Boolean{
        return true
    }
}
