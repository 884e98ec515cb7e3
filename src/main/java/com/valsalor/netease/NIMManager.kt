/*
 * Starts and drives the NetEase IM client. init starts the SDK with the stored credentials and the
 * given options. initOnMainProcess then turns off the SDK's notifications and registers the user
 * info cache, a message filter, broadcast and custom notification observers, and online event
 * handling. doLogin logs in with an account and token and retries once on code 415. Foreground and
 * background checks gate the video launch and notification helpers, and a plain flag records
 * whether the main task is launching.
 */
package com.valsalor.netease

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.app.AppForegroundWatcherCompat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.netease.event.OnlineEventManager

object NIMManager {
    private const val TAG = "NIMManager"

    fun init(application: Application, sdkOptions: SDKOptions) {
        // loginInfo() yields null unless both stored credentials are non-empty, and that null is
        // passed to init as is.
        NIMClient.init(application, loginInfo(), sdkOptions)
    }

    /**
     * Meant to follow init. It switches off the SDK's notifications and registers the observers
     * with true.
     */
    fun initOnMainProcess() {
        NIMClient.toggleNotification(false)
        NimUserInfoCache.getInstance().registerObservers(true)
        registerObservers(true)
    }

    private fun registerObservers(register: Boolean) {
        // Only registerGlobalObservers receives the flag; the filter, the custom notification
        // observer and the online events are set up on every call.
        registerIMMessageFilter()
        registerGlobalObservers(register)
        NIMSDK.getMsgServiceObserve().observeCustomNotification(notificationObserver, true)
        OnlineEventManager.init()
    }

    private fun registerIMMessageFilter() {
        // The filter returns true exactly for messages whose type is notification.
        NIMSDK.getMsgService().registerIMMessageFilter { message -> message.msgType == MsgTypeEnum.notification }
    }

    private val notificationObserver = Observer<CustomNotification> { notification ->
        LogUtils.dTag(TAG, notification.content)
        // Content is logged and then parsed as a flat JSON object whose values are strings.
        val map: Map<String, String>? = GsonUtils.fromJson(notification.content, object : TypeToken<Map<String, String>>() {}.type)
    }

    /**
     * 启动视频页面
     */
    private fun launchLiveVideo(anchorUid: String, roomId: String, videoUrl: String, apnsText: String) {
        // Starts the video screen only while the app is in the foreground; in the background the
        // call does nothing.
        if (AppUtils.isAppForeground()) {
            launchLiveVideoActivity(anchorUid, roomId, videoUrl, apnsText)
        }
    }

    /**
     * 普通通知
     */
    private fun showNormalNotification(title: String, apnsText: String, payload: Map<String, Any>) {
        // Extras are assembled only when the SDK's watcher reports the app in the background. The
        // payload map becomes one JSON string under the payload key, and nim is set to 1.
        if (AppForegroundWatcherCompat.isBackground()) {
            val extraData: MutableMap<String, String> = mutableMapOf()
            extraData["payload"] = GsonUtils.toJson(payload)
            extraData["nim"] = "1"
        }
    }

    /**
     * 内部视频哦~
     */
    private fun launchSimulateVideo(anchorUid: Int, apnsText: String) {
        // Follows the same foreground rule as launchLiveVideo.
        if (AppUtils.isAppForeground()) {
            launchSimulateVideoActivity(anchorUid, apnsText)
        }
    }

    /**
     * 注册/注销云信全局的监听
     */
    private fun registerGlobalObservers(register: Boolean) {
        try {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeBroadcastMessage(Observer { broadcastMessage: BroadcastMessage? -> }, register)
        } catch (e: Exception) {
            // If fetching the service or registering throws, the SDK is initialized instead, and
            // the broadcast observer is not registered on this path.
            NIMClient.initSDK()
        }
    }

    private fun loginInfo(): LoginInfo? {
        val account = AccountHelper.nim_account
        val token = AccountHelper.nim_token
        // Example: account "abc" with an empty token gives null, as does any empty account.
        return if (account.isNotEmpty() && token.isNotEmpty()) LoginInfo(account, token) else null
    }

    fun doLogin(accid: String, token: String) {
        doLogin(accid, token, false)
    }

    /**
     * retried limits a call to two attempts: a first 415 calls back in with true, and a second 415
     * is then only logged.
     */
    private fun doLogin(accid: String, token: String, retried: Boolean) {
        val loginInfo = LoginInfo(accid, token)
        LogUtils.d("NIM_LOGIN", "accid=" + accid)
        NIMSDK.getAuthService().login(loginInfo).setCallback(object : RequestCallback<LoginInfo?> {
            override fun onSuccess(param: LoginInfo?) {
                LogUtils.d("NIM_LOGIN", "onSuccess param=" + param)
            }

            override fun onFailed(code: Int) {
                LogUtils.d("NIM_LOGIN", "onFailed code=" + code)
                // Code 415 starts one more login with the same credentials; other failure codes are
                // only logged.
                if (code == 415 && !retried) {
                    doLogin(accid, token, true)
                }
            }

            override fun onException(exception: Throwable) {
                LogUtils.d("NIM_LOGIN", "onException code=" + exception)
            }
        })
    }

    fun logOut() {
        // Logging out clears only the cached user info; no SDK logout call is made here.
        NimUserInfoCache.getInstance().clear()
    }

    private fun launchLiveVideoActivity(anchorUid: String, roomUid: String, videoUrl: String, apnsText: String) {}

    private fun launchSimulateVideoActivity(anchorUid: Int, apnsText: String) {}

    /**
     * Set and read only through the two functions below; nothing else in this object checks it.
     */
    private var isLaunching = false
    fun setMainTaskLaunching(launching: Boolean) {
        isLaunching = launching
    }

    fun isMainTaskLaunching(): Boolean {
        return isLaunching
    }
}
