/*
 * Wraps the Facebook SDK login as a singleton: initFaceBook registers a callback on the shared
 * CallbackManager, doFaceBookLogin starts a public_profile read-permission login from a Fragment,
 * and the host must forward its onActivityResult here so the manager can route the result to that
 * callback. A success reaches the listener only together with a non-null Profile, waiting on a
 * ProfileTracker when none is loaded yet.
 */
package com.valsalor.live.ui.signin

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

object FaceBookLoginManager {
    /**
     * A single instance for the process; the callback registered in initFaceBook only fires when
     * results are passed to this same manager through onActivityResult.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    private const val TAG = "FaceBookLoginManager"

    fun initFaceBook(mListener: OnFaceBookLoginSuccessListener) {
        //注册login回调接口
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Success is not reported directly; it goes through the profile lookup first.
                    getUserFacebookProfile(mListener, loginResult)
                }

                override fun onCancel() {
                    //登录取消
                    mListener.onCancel()
                }

                override fun onError(error: FacebookException) {
                    //登录出错
                    mListener.onError(error)
                }
            })
    }

    /**
     * 获取用户的Facebook信息
     *
     * @param mListener
     * @param loginResult Facebook登录返回结果
     */
    private fun getUserFacebookProfile(mListener: OnFaceBookLoginSuccessListener, loginResult: LoginResult) {
        var profile = Profile.getCurrentProfile()
        // With no current profile, the listener is held back until the tracker reports a non-null
        // one, so onSuccess may arrive later than the login callback.
        if (profile == null) {
            // The tracker stops at the first profile, so later profile changes don't call onSuccess.
            object : ProfileTracker() {
                override fun onCurrentProfileChanged(
                    oldProfile: Profile?,
                    currentProfile: Profile?
                ) {
                    if (currentProfile != null) {
                        stopTracking()
                        profile = currentProfile
                        mListener.onSuccess(loginResult, profile!!)
                    }
                }
            }.startTracking()
        } else mListener.onSuccess(loginResult, profile!!)
    }

    /**
     * FaceBook登录
     *
     * @param context Fragment
     */
    fun doFaceBookLogin(context: Fragment) {
        LoginManager.getInstance()
            .logInWithReadPermissions(
                context,
                listOf("public_profile")
            )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns the manager's verdict on whether it handled this result, letting the caller fall
        // through to other handlers otherwise.
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Facebook退出登录
     *
     */
    fun onFaceBookOutSingOut() {
        // Only clears the SDK login state; no listener is notified.
        LoginManager.getInstance().logOut()
    }

}
