/*
 * Subscribes to other accounts' online-state events in rounds that cover recent one-to-one
 * contacts and the list accounts held in NimOnlineCache. Rounds are throttled to one per 30
 * seconds and renewed after 24 hours. initSubscribes resets the cache and the renewal timer, then
 * queries recent contacts asynchronously. Until that query returns, and while a delayed retry is
 * pending, subscribeOnlineStateEvent drops its calls. Each subscribe records its accounts in
 * NimOnlineCache before the request and removes them again for failed ones. All delayed work is
 * posted on a Handler bound to the main looper.
 */
package com.valsalor.netease.event

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.event.EventSubscribeService
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.valsalor.live.common.helper.AccountHelper

object OnlineStateEventSubscribe {

    /**
     * 频率30s 控制
     */
    private const val SUBS_FREQ = 30 * 1000L

    /**
     * True while a delayed initSubscribes retry is posted; it blocks new rounds and single-account
     * subscriptions until the retry runs.
     */
    private var waitInitSubs = false;

    /**
     * 上次订阅时间
     */
    private var lastSubsTime = -1L;

    /**
     * 订阅完成
     */
    internal var initSubsFinished = true

    /**
     * In seconds (86400); used as subscription expiry and, times 1000, as the 24-hour renewal
     * delay.
     */
    const val SUBSCRIBE_EXPIRY = 3600 * 24L

    private val handler = Handler(Looper.getMainLooper())

    /**
     * 初始化订阅在线状态
     * IM登录成功后获取最近会话列表
     *
     * 当前时机：
     * 1、登录成功
     * 2、EventSubscribeService#subscribeEvent返回成功后
     * 则计算订阅时间，设置定时任务
     * 3、定时任务24小时后开始执行
     */
    fun initSubscribes() {
        if (waitInitSubs) {
            return
        }
        if (!initSubsFinished) {
            return
        }

        val interval = getSubsTimeInterval();
        if (interval <= SUBS_FREQ) {
            waitInitSubs = true
            // Waits out the rest of the 30 seconds plus one second; e.g. 10000 ms since the last
            // subscribe gives 30000 - 10000 + 1000 = 21000 ms.
            val delayTime = SUBS_FREQ - interval + 1000
            LogUtils.dTag(
                this.javaClass.simpleName,
                "time interval short than 30 and init subscribe delay $delayTime"
            )
            handler.postDelayed({
                waitInitSubs = false
                initSubscribes()
            }, delayTime)
            return
        }
        initSubsFinished = false
        // Clearing the cache and renewal state first makes every account resubscribe and lets the
        // next successful subscribe restart the 24-hour timer.
        NimOnlineCache.resetCache()
        SubscribeExpiryManager.reset()
        subscribeAllOnlineStateEvent()
        // List accounts are subscribed at once through subscribeListOnlineStateEvent, which checks
        // neither waitInitSubs nor initSubsFinished.
        subscribeListOnlineStateEvent(
            NimOnlineCache.getListAccounts(),
            SUBSCRIBE_EXPIRY
        )
    }

    /**
     * 订阅所有聊天列表的在线状态
     */
    private fun subscribeAllOnlineStateEvent() {
        val accounts = arrayListOf<String>()
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(
                    code: Int,
                    result: List<RecentContact>?,
                    exception: Throwable?
                ) {
                    if (!result.isNullOrEmpty()) {
                        result.forEach {
                            // Team sessions are skipped, so only one-to-one contact ids are
                            // subscribed.
                            if (it.sessionType == SessionTypeEnum.Team) {
                                return@forEach
                            }
                            accounts.add(it.contactId)
                        }
                    }
                    // Must be set before subscribeOnlineStateEvent, which returns early while it
                    // is false.
                    initSubsFinished = true
                    if (accounts.isEmpty()) {
                        return
                    }
                    subscribeOnlineStateEvent(accounts, SUBSCRIBE_EXPIRY)
                }
            })
    }

    private fun buildEventRequest(
        accounts: List<String>,
        expiry: Long
    ): EventSubscribeRequest {
        val request = EventSubscribeRequest()
        request.eventType = NimOnlineStateEvent.EVENT_TYPE
        request.publishers = accounts
        request.expiry = expiry
        request.isSyncCurrentValue = true
        return request
    }

    /**
     * 订阅在线状态事件
     * @param accounts
     * @param expiry 订阅在线状态事件时效，时效到期后，在线状态事件将不再发送
     */
    fun subscribeOnlineStateEvent(accounts: List<String>?, expiry: Long) {
        if (waitInitSubs) { //定时任务执行
            return
        }
        if (!initSubsFinished) {
            return
        }
        if (accounts.isNullOrEmpty()) {
            return
        }
        val request: EventSubscribeRequest = buildEventRequest(accounts, expiry)
        // Accounts are marked subscribed before the request, so repeat checks skip them while it
        // is in flight; the callback removes them again on failure.
        NimOnlineCache.addSubsAccounts(accounts)
        updateLastSubsTime()
        NIMClient.getService(EventSubscribeService::class.java)
            .subscribeEvent(request)
            .setCallback(object : RequestCallbackWrapper<List<String?>?>() {
                override fun onResult(
                    code: Int,
                    result: List<String?>?,
                    exception: Throwable?
                ) {
                    // On 200 the time is stamped again and the renewal timer starts if this is the
                    // first success since reset; accounts listed in result are dropped from the
                    // cache as not subscribed.
                    if (code == 200) {
                        updateLastSubsTime()
                        //开始订阅后开启定时任务
                        SubscribeExpiryManager.subscribeSuccess()
                        if (!result.isNullOrEmpty()) {
                            NimOnlineCache.removeSubsAccounts(result)
                        }
                    } else {
                        NimOnlineCache.removeSubsAccounts(accounts)
                    }
                }

            })
    }

    fun subscribeListOnlineStateEvent(accounts:List<String>, subscribeExpiry: Long){
        if (accounts.isNullOrEmpty()) {
            return
        }
        val request = buildEventRequest(accounts, subscribeExpiry)
        NimOnlineCache.addListAccounts(accounts)
        NIMSDK.getEventSubscribeService().subscribeEvent(request)
            .setCallback(object : RequestCallbackWrapper<List<String>>(){
                override fun onResult(code: Int, result: List<String>?, exception: Throwable?) {
                    LogUtils.dTag("subscribeListOnlineStateEvent", code, result, accounts)
                    if(code == 200){
                        if(!result.isNullOrEmpty()){
                            NimOnlineCache.removeListAccount(result)
                        }
                    }else{
                        NimOnlineCache.removeListAccount(accounts);
                    }
                }

            })
    }

    /**
     * 取消订阅列表
     */
    fun unSubscribeListOnlineStateEvent(accounts: List<String>){
        val request = EventSubscribeRequest()
        request.eventType = NimOnlineStateEvent.EVENT_TYPE
        request.publishers = accounts
        request.isSyncCurrentValue = true
        NIMSDK.getEventSubscribeService().unSubscribeEvent(request)
            .setCallback(object : RequestCallbackWrapper<List<String>>(){
                override fun onResult(code: Int, result: List<String>?, exception: Throwable?) {
                    if(code == 200){
                        // Accounts in result stay in the list cache; e.g. accounts [a, b, c] with
                        // result [b] removes only a and c. Non-200 codes leave the cache
                        // unchanged.
                        var needRemoves = accounts.toMutableList()
                        if(result != null && result.isNotEmpty()){
                            needRemoves.removeAll(result)
                        }
                        NimOnlineCache.removeListAccount(needRemoves)
                    }
                }

            })
    }

    private fun getSubsTimeInterval(): Long {
        // A negative value means not yet loaded, so the time stored in AccountHelper is used on
        // the first call.
        if (lastSubsTime < 0) {
            lastSubsTime = AccountHelper.onlineStateSubsTime
        }
        return System.currentTimeMillis() - lastSubsTime
    }

    /**
     * Writes both the field and AccountHelper.onlineStateSubsTime, which getSubsTimeInterval reads
     * back when the field is unset.
     */
    internal fun updateLastSubsTime() {
        lastSubsTime = System.currentTimeMillis()
        AccountHelper.onlineStateSubsTime = lastSubsTime
    }

    /**
     * Reruns initSubscribes SUBSCRIBE_EXPIRY seconds after the first successful subscribe of a
     * round; initSubscribes calls reset, which cancels the pending runnable and rearms firstSubs.
     */
    object SubscribeExpiryManager {

        private var firstSubs = true

        /**
         * 设置24小时定时任务
         */
        private val runnable = Runnable {
            LogUtils.dTag(this.javaClass.simpleName, "time task subscribe again")
            initSubscribes()
        }

        fun reset() {
            handler.removeCallbacks(runnable)
            firstSubs = true
        }

        private fun startTimeTask() {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, SUBSCRIBE_EXPIRY * 1000)
        }

        fun subscribeSuccess() {
            // Later successes in the same round return here, so they do not push the 24-hour timer
            // back.
            if (!firstSubs) {
                return
            }
            startTimeTask()
            firstSubs = false
        }
    }
}
