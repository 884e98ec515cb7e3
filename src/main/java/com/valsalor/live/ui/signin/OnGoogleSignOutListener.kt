/*
 * Called by GoogleLoginManager once sign-out completes or no client exists.
 */
package com.valsalor.live.ui.signin

interface OnGoogleSignOutListener {
    fun onSignOutSuccess()
}
