/*
 * Runs Google sign-in as a singleton: initGoogle builds the client with an ID-token and email
 * request, doGoogleLogin launches its intent from a Fragment under a fixed request code, and the
 * host forwards onActivityResult so matching results become an account or an ApiException for the
 * listener. initGoogle must run before doGoogleLogin because the client is lateinit; googleSignOut
 * checks that and reports success even when no client exists.
 */
package com.valsalor.live.ui.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valsalor.live.R

object GoogleLoginManager {
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * onActivityResult ignores any result whose request code differs from this one.
     */
    private const val googleRequestCode = 10001

    private const val TAG = "GoogleLoginManager"

    /**
     * 初始化Google登录
     *
     * @param context
     */
    fun initGoogle(context: Activity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The client is built from the Activity passed in, replacing any earlier client on
        // repeated calls.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * Google登录
     *
     * @param context
     */
    fun doGoogleLogin(context: Fragment) {
        val signInIntent = mGoogleSignInClient.signInIntent
        context.startActivityForResult(signInIntent, googleRequestCode)
    }

    /**
     * ActivityResult
     *
     * @param requestCode
     * @param data
     * @param mListener
     */
    fun onActivityResult(requestCode: Int, data: Intent?, mListener: OnGoogleLoginSuccessListener) {
        if (requestCode == googleRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task, mListener)
        }
    }

    /**
     * 返回Google登录结果
     *
     * @param completedTask
     * @param mListener
     */
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount?>,
        mListener: OnGoogleLoginSuccessListener
    ) {
        try {
            // getResult rethrows a failed sign-in as ApiException, sending control to the catch
            // block instead of the listener's success path.
            val account = completedTask.getResult(
                ApiException::class.java
            )!!
            // The listener runs before the log line, so account details are logged only after it
            // returns without throwing.
            mListener.onSuccessResult(account)
            LogUtils.d(
                TAG, "handleSignInResult: " + account.id + ", avatar=" +
                        account.photoUrl + ", name=" + account.displayName
            )
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtils.w(TAG, "Google sign in failed", e)
            mListener.onError(e)
        }
    }

    /**
     * 退出 Google 登录
     */
    fun googleSignOut(context: Context, mListener: OnGoogleSignOutListener) {
        if (::mGoogleSignInClient.isInitialized) {
            // The cast requires the Context to be an Activity; addOnCompleteListener fires whether
            // sign-out succeeded or failed, so the listener is always told success.
            mGoogleSignInClient.signOut().addOnCompleteListener(context as Activity) { mListener.onSignOutSuccess() }
        } else {
            // No client was ever created, so there is nothing to sign out.
            mListener.onSignOutSuccess()
        }
    }
}
