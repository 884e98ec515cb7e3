/*
 * Supplies user profiles to the IM SDK and to app code. It implements the SDK's UserInfoProvider
 * on top of NimUserInfoCache. On a cache miss it starts a remote fetch and falls back to the SDK's
 * local user service. Notification display names come from the same lookup, and notifier avatars
 * are always null. The list and async helpers reuse the single-account lookup or the cache's
 * remote fetch and report success as result code 200.
 */
package com.valsalor.netease

import android.graphics.Bitmap
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

object NimUserInfoProvider : UserInfoProvider {
    /**
     * 获取用户信息，缓存中没有时从远端拉取，并先返回 sdk 本地的用户信息
     *
     * @param account 帐号
     * @return 用户信息
     */
    override fun getUserInfo(account: String): NimUserInfo? {
        var userInfo = NimUserInfoCache.getInstance().getUserInfo(account)
        if (userInfo == null) {
            // The remote fetch has no callback, so its result never reaches this call's return
            // value.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null)
            userInfo = NIMSDK.getUserService().getUserInfo(account)
        }
        return userInfo
    }

    /**
     * 获取消息推送文案时，需要显示用户名
     */
    override fun getDisplayNameForMessageNotifier(
        account: String, sessionId: String?,
        sessionType: SessionTypeEnum?
    ): String? {
        var nick: String? = null
        if (sessionType == SessionTypeEnum.P2P) {
            // Only peer-to-peer sessions look up a name; every other session type ends with null.
            nick = getUserInfo(account)?.name
        }
        // An empty name also maps to null, so a nick of "" is returned the same way as a missing
        // user.
        return if (nick.isNullOrEmpty()) {
            null
        } else nick
    }

    /**
     * 获取消息推送文案时，需要显示用户头像
     */
    override fun getAvatarForMessageNotifier(
        sessionType: SessionTypeEnum?,
        sessionId: String?
    ): Bitmap? {
        // No avatar bitmap is ever supplied.
        return null
    }

    /**
     * Accounts without a profile are dropped. For example, three accounts with one unknown give
     * two entries, kept in input order.
     */
    fun getUserInfo(accounts: List<String>): List<NimUserInfo> {
        val users: MutableList<NimUserInfo> = ArrayList()
        for (account in accounts) {
            val user = getUserInfo(account)
            if (user != null) {
                users.add(user)
            }
        }
        return users
    }

    fun getUserInfoAsync(account: String?, callback: ((success: Boolean, user: NimUserInfo?, code: Int) -> NimUserInfo?)?) {
        // A null account returns without ever invoking the callback.
        if (account != null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, object : RequestCallbackWrapper<NimUserInfo>() {
                override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
                    // success is true only for code 200; any other code is passed through with
                    // whatever result arrived.
                    callback?.invoke(code == 200, result, code)
                }
            })
        }
    }

    fun getUserInfoAsync(accounts: List<String>?, callback: ((success: Boolean, users: List<NimUserInfo>?, code: Int) -> NimUserInfo?)?) {
        // The accounts list goes to the cache unchanged, even when it is null, and the callback's
        // return value is ignored.
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, object : RequestCallbackWrapper<List<NimUserInfo>>() {
            override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                callback?.invoke(code == 200, result, code)
            }
        })
    }
}
