/*
 * Launches the app's activity under Robolectric and checks where the splash screen leads,
 * depending on whether an account was stored beforehand. Each test polls AppHost's destination
 * lookup until it matches. Account state lives in AccountHelper across tests in this JVM, so the
 * after-step logs out.
 */
package com.valsalor.live

import android.view.View
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // The app's stores outlive one test's App in this JVM.
    @After
    fun logOut() = AccountHelper.logout()

    @Test
    fun startsOnTheSplashScreen() {
        val activity = AppHost.launch()
        assertEquals(R.id.launchFragment, AppHost.destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_main_icon).visibility)
    }

    @Test
    fun splashPassesToSignInWhenNoOneIsLoggedIn() {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.signInFragment }
    }

    @Test
    fun splashPassesToTheMainScreenWithASavedToken() {
        // A user who signed in with an email code and completed the profile in an earlier run.
        val api = Request.apiService(ApiService::class.java)
        val email = "saved@example.com"
        // The sign-in finishes before the launch, so the splash screen finds the saved token.
        runBlocking {
            api.sendEmailCode(email)
            // The code the server issued for this address is read back from ApiServer, and the
            // login's data is stored as the signed-in account.
            AccountHelper.userLoginReady(api.emailLogin(email, ApiServer.lastEmailCode(email)).data!!)
            api.complementUserInfo(1, "Saved", "", "US")
        }
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
    }
}
