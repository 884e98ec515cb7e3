/*
 * Receives Facebook login outcomes from FaceBookLoginManager: success with LoginResult and a
 * non-null Profile, cancellation, or error.
 */
package com.valsalor.live.ui.signin

import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult

interface OnFaceBookLoginSuccessListener {
    /** Facebook登录成功， 返回登录信息  */
    fun onSuccess(
        loginResult: LoginResult,
        profile: Profile
    )

    /** 登录取消  */
    fun onCancel()

    /** 登录异常，则返回错误信息  */
    fun onError(error: FacebookException)
}
