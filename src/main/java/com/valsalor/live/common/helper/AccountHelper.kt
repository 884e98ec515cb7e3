/*
 * Stores the signed-in account and app-wide settings in two SharedPreferences files through
 * SPUtils: "user" holds the session (login flag, tokens, ids, the User as JSON) and "configs"
 * holds device and app settings. Logout clears only the "user" file, so everything in "configs"
 * survives a sign-out. userLoginReady is the one place that fills the whole session at once, then
 * tells HeaderInterceptor and TATrack about the new login. User and the live room feature list are
 * kept as Gson JSON strings and parsed back on every read.
 */
package com.valsalor.live.common.helper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.valsalor.live.common.Constants
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.net.HeaderInterceptor
import com.valsalor.live.data.RoomFuncData
import com.valsalor.live.data.User
import com.valsalor.live.track.TATrack

/**
 * 账号信息管理
 */
object AccountHelper {

    /**
     * Session-scoped values; every key in this file is wiped by logout().
     */
    private val spUtils = SPUtils.getInstance("user", 0)
    /**
     * Device and app settings that outlive a logout.
     */
    private val configSpUtils = SPUtils.getInstance("configs", 0)

    //是否已经登录
    var isLogin: Boolean
        get() = spUtils.getBoolean("is_login", false)
        set(value) {
            spUtils.put("is_login", value)
        }

    //登录成功
    fun userLoginReady(user: User) {
        // Order matters: nim_account is derived from account, so account must be written first,
        // and the header interceptor and tracking login run only after all ids and tokens are
        // saved.
        isLogin = true
        account = user.id.toString()
        nim_account = account.getNimAccentId()
        nim_token = user.imToken
        userToken = user.token
        setUserInfo(user)
        HeaderInterceptor.getInstance().update()
        TATrack.login(account)
    }

    //退出登录
    fun logout() {
        TATrack.accountLoginOut()
        // Removes is_login, tokens, ids, user_info and onlineStateSubsTime together; tracking is
        // notified both before and after the wipe.
        spUtils.clear()
        TATrack.logout()
    }

    /**
     * 呼叫超时
     */
    var callTimeout: Int
        get() {
            // Falls back to 15 until a value has been saved.
            return configSpUtils.getInt("callTimeout", 15)
        }
        set(value) {
            configSpUtils.put("callTimeout", value)
        }

    var loginType: Int
        get() {
            return configSpUtils.getInt("loginType", 1)
        }
        set(value) {
            configSpUtils.put("loginType", value)
        }

    var deviceId: String
        get() {
            return configSpUtils.getString("deviceId", "")
        }
        set(value) {
            // The header interceptor gets the new code before it is persisted.
            HeaderInterceptor.getInstance().updateDeviceCode(value)
            configSpUtils.put("deviceId", value)
        }

    var advertisingId: String
        get() {
            return configSpUtils.getString("advertisingId", "")
        }
        set(value) {
            configSpUtils.put("advertisingId", value)
        }

    var isLimitAdTrackingEnabled: Boolean
        get() {
           return configSpUtils.getBoolean("isLimitAdTrackingEnabled", false)
        }
        set(value) {
            configSpUtils.put("isLimitAdTrackingEnabled", value)
        }

    var userToken: String
        get() {
            return spUtils.getString("user_token", "")
        }
        set(value) {
            spUtils.put("user_token", value)
        }

    var account: String
        get() {
            return spUtils.getString("account", "")
        }
        set(value) {
            spUtils.put("account", value)
        }

    var nim_env: String
        get() {
            return configSpUtils.getString("nim_env", "")
        }
        set(value) {
            configSpUtils.put("nim_env", value)
        }

    var nim_account: String
        get() {
            return spUtils.getString("nim_account", "")
        }
        set(value) {
            spUtils.put("nim_account", value)
        }

    var nim_token: String
        get() {
            return spUtils.getString("nim_token", "")
        }
        set(value) {
            spUtils.put("nim_token", value)
        }

    fun getUserInfo(): User? {
            // Parsed on every call, so each read returns a new User built from the stored JSON.
            val get = spUtils.getString("user_info", "")
            return parseJsonToBean(get, User::class.java)
        }
    fun setUserInfo(value: User?) {
            // Passing null stores the JSON text "null", which reads back as null.
            spUtils.put("user_info", toJson(value))
            TATrack.setDynamicSuperProperties()
        }

    // oss相关
    var bucketName: String
        get() {
            return configSpUtils.getString("bucketName", "")
        }
        set(value) {
            configSpUtils.put("bucketName", value)
        }

    var endPoint: String
        get() {
            return configSpUtils.getString("endPoint", "")
        }
        set(value) {
            configSpUtils.put("endPoint", value)
        }

    fun isVip(): Boolean {
            val info = getUserInfo()
            // True only when a stored user exists and its vip field is exactly 1; no user or any
            // other value gives false.
            return if (info != null) {
                info.vip == 1
            } else {
                false
            }
        }
    fun setVip(value: Boolean) {
            spUtils.put("is_vip", value)
        }

    private fun toJson(obj: Any?): String {
        return Gson().toJson(obj)
    }

    private fun <T> parseJsonToBean(json: String?, cls: Class<T>?): T? {
        val gson = Gson()
        var result: T? = null
        try {
            // Any parse failure is swallowed and the method returns null instead of throwing.
            result = gson.fromJson(json, cls)
        } catch (e: Exception) {
        }
        return result
    }

    private fun <T> parseJsonToList(json: String?, cls: Class<T>): List<T> {
        // Unlike parseJsonToBean, parse errors here reach the caller.
        return GsonUtils.fromJson(json, GsonUtils.getListType(cls))
    }

    /**
     * Reads 0L when never set or after logout.
     */
    var onlineStateSubsTime: Long
        get() = spUtils.getLong("onlineStateSubsTime", 0L)
        set(value) {
            spUtils.put("onlineStateSubsTime", value)
        }

    // 自动翻译
    var autoTranslation: Boolean
        get() = configSpUtils.getBoolean("auto_translation", true)
        set(value) {
            configSpUtils.put("auto_translation", value)
        }

    // 直播间功能
    var liveFuncConfig: List<RoomFuncData>
        get() {
            // A null default separates "never saved" from a saved value; when absent,
            // Constants.defaultLiveFuncConfig is serialized and parsed, so callers always get a
            // list built from the defaults.
            val get = configSpUtils.getString("liveFuncConfig", null)
            return parseJsonToList(get ?: toJson(Constants.defaultLiveFuncConfig), RoomFuncData::class.java)
        }
        set(value) {
            configSpUtils.put("liveFuncConfig", toJson(value))
        }

    var tipLiveFragment: Boolean
        get() = configSpUtils.getBoolean("tip_live_fragment", true)
        set(value) {
            configSpUtils.put("tip_live_fragment", value)
        }
}
