/*
 * Checks each way into the app from the sign-in screen: Google, Facebook and email code sign-ins,
 * cancelled sign-ins, which buttons the config shows, and the terms and privacy links. Accounts
 * for Google and Facebook come from system properties, and returnFromSignInScreen hands the
 * started screen's result back to the activity. Each test starts from a fresh launch at the
 * sign-in screen. The teardown logs out of the app and of Facebook and clears every property a
 * test may have set.
 */
package com.valsalor.live.signin

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.facebook.login.LoginManager
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.signin.SignInSteps.click
import com.valsalor.live.signin.SignInSteps.returnFromSignInScreen
import com.valsalor.live.signin.SignInSteps.signInScreen
import com.valsalor.live.signin.SignInSteps.type
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun logOut() {
        AccountHelper.logout()
        // Logging out of the Facebook LoginManager as well keeps one test's Facebook session from
        // signing in the next.
        LoginManager.getInstance().logOut()
        SignInSteps.clearSettings()
        listOf("api.login", "api.audit").forEach { System.clearProperty(it) }
    }

    @Test
    fun googleSignInOfANewUserAsksForTheProfile() {
        // A new id on each run makes the Google account a new user on the server.
        System.setProperty("google.account.id", "g-" + System.nanoTime())
        System.setProperty("google.account.token", "google-id-token")
        System.setProperty("google.account.email", "ann@example.com")
        val activity = signInScreen()
        click(activity, R.id.sign_in_button)
        returnFromSignInScreen(activity)
        AppHost.waitFor { AppHost.destination(activity) == R.id.userDataFragment }
        // Google sign-ins are stored with login type 1 and Facebook ones with 2, as the Facebook
        // test checks.
        assertEquals(1, AccountHelper.loginType)
        assertTrue(AccountHelper.isLogin)
        // The name the Google account gave replaces the server's.
        assertEquals("ann", activity.findViewById<TextView>(R.id.common_name_input).text.toString())
    }

    @Test
    fun facebookSignInOfACompleteUserOpensTheMainScreen() {
        val id = "fb-" + System.nanoTime()
        // The user completed the profile in an earlier sign-in.
        runBlocking {
            val api = Request.apiService(ApiService::class.java)
            // The account is created through the API with the same id, completed and then logged
            // out locally, so only the server remembers it.
            AccountHelper.userLoginReady(api.apiLogin(id, 2, "", "token").data!!)
            api.complementUserInfo(2, "Bea", "", "GB")
            AccountHelper.logout()
        }
        System.setProperty("facebook.user.id", id)
        System.setProperty("facebook.token", "facebook-access-token")
        System.setProperty("facebook.name", "Bea Facebook")
        val activity = signInScreen()
        click(activity, R.id.fb_sign_in_button)
        returnFromSignInScreen(activity)
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        assertEquals(2, AccountHelper.loginType)
    }

    @Test
    fun aSignInWithNoAccountSetIsCancelled() {
        val activity = signInScreen()
        click(activity, R.id.sign_in_button)
        // No Google account properties are set, so even a result of RESULT_OK must end in the
        // cancel toast.
        returnFromSignInScreen(activity)
        assertEquals(activity.getString(R.string.user_cancel), SignInSteps.lastToast())
        click(activity, R.id.fb_sign_in_button)
        // Facebook reports the cancel through the result code, which gives a different message.
        returnFromSignInScreen(activity, Activity.RESULT_CANCELED)
        assertEquals(activity.getString(R.string.login_cancel), SignInSteps.lastToast())
        assertEquals(R.id.signInFragment, AppHost.destination(activity))
        assertFalse(AccountHelper.isLogin)
    }

    @Test
    fun emailSignInWithTheSentCode() {
        val email = "eve${System.nanoTime()}@example.com"
        val activity = signInScreen()
        click(activity, R.id.email_sign_in_button)
        AppHost.waitFor { AppHost.destination(activity) == R.id.emailFragment }
        type(activity, R.id.et_ed, email)
        click(activity, R.id.tv_send_code)
        AppHost.waitFor { ApiServer.lastEmailCode(email) != null }
        type(activity, R.id.ed_code, ApiServer.lastEmailCode(email)!!)
        click(activity, R.id.tv_login)
        AppHost.waitFor { AppHost.destination(activity) == R.id.userDataFragment }
        assertEquals(email, AccountHelper.getUserInfo()!!.email)
    }

    @Test
    fun aWrongOrEmptyCodeIsRefused() {
        val email = "wrong${System.nanoTime()}@example.com"
        val activity = signInScreen()
        click(activity, R.id.email_sign_in_button)
        AppHost.waitFor { AppHost.destination(activity) == R.id.emailFragment }
        type(activity, R.id.et_ed, email)
        // Logging in before any code is typed is refused with a toast, before a code has even been
        // sent.
        click(activity, R.id.tv_login)
        assertEquals(activity.getString(R.string.please_enter_the_verification_code), SignInSteps.lastToast())
        click(activity, R.id.tv_send_code)
        AppHost.waitFor { ApiServer.lastEmailCode(email) != null }
        // Adds one to the sent code and keeps six digits, so the result always differs: "123456"
        // gives "123457" and "999999" wraps to "000000".
        val wrong = ((ApiServer.lastEmailCode(email)!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        type(activity, R.id.ed_code, wrong)
        click(activity, R.id.tv_login)
        // The expected text is the server's message, shown in a toast.
        AppHost.waitFor { SignInSteps.lastToast() == "Incorrect verification code" }
        assertEquals(R.id.emailFragment, AppHost.destination(activity))
        assertFalse(AccountHelper.isLogin)
    }

    @Test
    fun theLoginButtonsFollowTheConfig() {
        // With the login config set to facebook, only the Facebook button may show.
        System.setProperty("api.login", "facebook")
        val activity = signInScreen()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sign_in_button).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fb_sign_in_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.email_sign_in_button).visibility)
    }

    @Test
    fun emailSignInAlwaysShowsUnderAudit() {
        System.setProperty("api.login", "google")
        // The audit flag overrides the config: email shows although the config names only Google,
        // and Facebook stays hidden.
        System.setProperty("api.audit", "1")
        val activity = signInScreen()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.email_sign_in_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fb_sign_in_button).visibility)
    }

    @Test
    fun theTermsAndThePrivacyPolicyOpenFromTheSignInScreen() {
        val activity = signInScreen()
        val protocol = activity.findViewById<TextView>(R.id.login_protocol)
        // The spans are read once; the first opens the terms and the second opens the privacy
        // policy.
        val spans = (protocol.text as Spanned).getSpans(0, protocol.text.length, ClickableSpan::class.java)
        // The links work once the protocol addresses have come.
        AppHost.waitFor {
            spans[0].onClick(protocol)
            AppHost.idle()
            AppHost.destination(activity) == R.id.webFragment
        }
        // The first text in the window must be the page title.
        assertEquals(activity.getString(R.string.user_agreement), AppHost.texts(activity.window.decorView).first())
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("static/protocol.html"))
        click(activity, R.id.common_back)
        AppHost.waitFor { AppHost.destination(activity) == R.id.signInFragment }
        // The view is looked up again after going back, rather than reusing the earlier reference.
        spans[1].onClick(activity.findViewById(R.id.login_protocol))
        AppHost.waitFor { activity.findViewById<WebView>(R.id.web_view) != null }
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("static/privacy.html"))
    }
}
