/*
 * Receives Google sign-in outcomes from GoogleLoginManager: the account on success, or the
 * ApiException on failure.
 */
package com.valsalor.live.ui.signin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException

interface OnGoogleLoginSuccessListener {
    /** google登录成功， 返回登录信息  */
    fun onSuccessResult(account: GoogleSignInAccount)

    fun onError(apiException: ApiException)
}
