/*
 * Watches the NIM SDK online status and forces a logout when the session is lost. Status changes
 * and local token failures are posted into one LiveData, deduplicated, and observed for the whole
 * process lifetime. A status that won't auto-login, or FORBIDDEN, shows a toast and runs logout:
 * clear the "user" prefs, log out of NIM, post UNLOGIN, relaunch the app. start() must be called
 * to register with the SDK; destroy() removes both the SDK and process-level observers.
 */
package com.valsalor.live.common.helper

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.valsalor.live.R

/**
 * 登录状态监听
 */
class KickOutMonitor : LifecycleObserver {
    companion object {
        private var sInstance: KickOutMonitor? = null

        @Synchronized
        fun get(): KickOutMonitor {
            return sInstance ?: KickOutMonitor().also { sInstance = it }
        }
    }

    private val _onlineLiveData = MutableLiveData<StatusCode>()

    /**
     * Repeated identical statuses reach observers once, so two KICKOUT posts in a row trigger a
     * single logout.
     */
    private val onlineLiveData: LiveData<StatusCode> = _onlineLiveData.distinctUntilChanged()

    private val observer = Observer<StatusCode> { onLoginStateChanged(it) }

    fun start() {
        NIMSDK.getAuthServiceObserve().observeOnlineStatus(observer, true)
        observe()
    }

    fun destroy() {
        NIMSDK.getAuthServiceObserve().observeOnlineStatus(observer, false)
        onlineLiveData.removeObservers(ProcessLifecycleOwner.get())
    }

    fun tokenUnavailable() {
        // Lets code outside the SDK, such as a rejected token, drive the same kick-out path.
        _onlineLiveData.postValue(StatusCode.KICKOUT)
    }

    private fun onLoginStateChanged(state: StatusCode) {
        LogUtils.d("onLoginStateChanged", state)
        _onlineLiveData.postValue(state)
    }

    private fun observe() {
        // Tied to ProcessLifecycleOwner, so a kick-out is acted on only while the app is at least
        // started; a change posted in the background is delivered on return to the foreground.
        onlineLiveData.observe(ProcessLifecycleOwner.get(), {
            when {
                it.wontAutoLoginForever() -> {
                    ToastUtils.showShort(R.string.other_client_login_kickout)
                    logout()
                }
                it == StatusCode.FORBIDDEN -> {
                    ToastUtils.showShort(R.string.forbidden_kickout)
                    logout()
                }
            }
        })
    }

    fun logout() {
        AccountHelper.logout()
        NIMSDK.getAuthService().logout()
        // Posting UNLOGIN changes the deduplicated value, so a later KICKOUT is delivered again
        // instead of being filtered out.
        _onlineLiveData.postValue(StatusCode.UNLOGIN)
        AppUtils.relaunchApp()
    }

    /**
     * Lets a screen follow the same deduplicated status stream under its own lifecycle.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: androidx.lifecycle.Observer<StatusCode>) {
        onlineLiveData.observe(lifecycleOwner, observer)
    }

}
