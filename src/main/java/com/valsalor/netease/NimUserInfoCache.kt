package com.valsalor.netease

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.common.helper.AccountHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * NIM user profiles by account, filled from the IM SDK's UserService. While observers are
 * registered, accounts whose profile was (re)loaded are announced on NimUserUpdateLiveData.
 */
class NimUserInfoCache private constructor() {

    private val account2UserMap = ConcurrentHashMap<String, NimUserInfo>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var observing = false

    /**
     * Starts the cache with the signed-in account's own profile.
     */
    fun buildCache() {
        val account = AccountHelper.nim_account
        if (account.isNotEmpty()) {
            loadFromSdk(listOf(account))
        }
    }

    fun clear() {
        account2UserMap.clear()
    }

    fun registerObservers(register: Boolean) {
        observing = register
    }

    fun getUserInfo(account: String): NimUserInfo? = account2UserMap[account]

    /**
     * Loads the profile from the SDK; the callback gets it with code 200, or code 404 when the
     * SDK knows no such account.
     */
    fun getUserInfoFromRemote(account: String, callback: RequestCallback<NimUserInfo>?) {
        val user = loadFromSdk(listOf(account)).firstOrNull()
        if (user != null) callback?.onSuccess(user) else callback?.onFailed(CODE_NOT_FOUND)
    }

    /**
     * Loads every known profile of accounts; unknown accounts are left out of the result.
     */
    fun getUserInfoFromRemote(accounts: List<String>?, callback: RequestCallback<List<NimUserInfo>>?) {
        if (accounts.isNullOrEmpty()) {
            callback?.onSuccess(emptyList())
            return
        }
        callback?.onSuccess(loadFromSdk(accounts))
    }

    private fun loadFromSdk(accounts: List<String>): List<NimUserInfo> {
        val users = accounts.mapNotNull { NIMSDK.getUserService().getUserInfo(it) }
        users.forEach { account2UserMap[it.account] = it }
        if (observing && users.isNotEmpty()) {
            val updated = users.map { it.account }
            mainHandler.post { NimUserUpdateLiveData.get().setAccountValue(updated) }
        }
        return users
    }

    companion object {
        private const val CODE_NOT_FOUND = 404

        private val sInstance by lazy { NimUserInfoCache() }

        @JvmStatic
        fun getInstance(): NimUserInfoCache = sInstance
    }
}
