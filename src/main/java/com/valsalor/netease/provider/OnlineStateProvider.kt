/*
 * Reports whether an account is online, using NimOnlineCache as the only source and folding every
 * cached state into plain online or offline, with a null (unknown) entry counted as offline except
 * in the robot overload. Most lookups first call OnlineEventManager.checkSubscribe for the
 * account, so reading a state also asks for that account to be subscribed. observeOnlineStatus
 * ties an OnlineStatusUtil to a lifecycle, so a screen's subscriptions end when it is destroyed.
 */
package com.valsalor.netease.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsalor.live.R
import com.valsalor.netease.event.NimOnlineCache
import com.valsalor.netease.event.OnlineEventManager
import com.valsalor.netease.event.OnlineState

/**
 * 在线状态管理
 */
object OnlineStateProvider {

    private val onlineObserver: MutableList<DefaultLifecycleObserver> = mutableListOf()

    /**
     * 获取在线状态的字符串，有且只有在线和离线两种状态
     */
    fun getOnlineStateString(account: String): Int {
        // Returns a string resource id rather than text; the subscription check runs before the
        // cache read so later calls can see updated states.
        OnlineEventManager.checkSubscribe(account)
        return when (NimOnlineCache.getOnlineState(account)) {
            // A missing cache entry (null) is shown the same as an explicit Offline.
            OnlineState.Offline, null -> R.string.offline
            else -> R.string.online
        }
    }

    /**
     * 获取用户在线状态
     */
    fun getOnlineState(account: String): OnlineState {
        OnlineEventManager.checkSubscribe(account)
        return when (NimOnlineCache.getOnlineState(account)) {
            // Only Offline and Online are ever returned, so callers can compare with == safely
            // against either value.
            OnlineState.Offline, null -> OnlineState.Offline
            else -> OnlineState.Online
        }
    }

    /**
     * True only when the cached state is neither Offline nor missing, because getOnlineState maps
     * both of those to Offline.
     */
    fun isOnline(account: String): Boolean {
        return getOnlineState(account) == OnlineState.Online
    }

    /**
     * 判断用户是否在线（不检查订阅）
     */
    fun isOnline(account: String, ignore: Boolean): Boolean {
        // Any cached state other than Offline, including states besides Online, counts as online
        // here.
        return when (NimOnlineCache.getOnlineState(account)) {
            OnlineState.Offline, null -> false
            else -> true
        }
    }

    /**
     * 监听在线状态。
     */
    fun observeOnlineStatus(lifecycleOwner: LifecycleOwner, accounts: List<String>): OnlineStatusUtil {
        // Construction already subscribes the accounts; adding it as an observer is what later
        // triggers its onDestroy unsubscribe.
        val onlineStatus = OnlineStatusUtil(accounts)
        lifecycleOwner.lifecycle.addObserver(onlineStatus)
        return onlineStatus
    }

    /**
     * 如果是机器人，一律在线
     */
    fun isOnline(account: String, robotStatus: Boolean, onlineStatus: Boolean): Boolean {
        if (robotStatus) {
            return true
        }

        // Unlike the other lookups, a missing entry does not mean offline: with no cached state
        // the caller's onlineStatus is returned, so isOnline(a, false, true) is true when a is not
        // cached.
        return when (NimOnlineCache.getOnlineState(account)) {
            OnlineState.Online -> true
            OnlineState.Offline -> false
            else -> onlineStatus
        }


    }

}
