/*
 * Covers what happens when the app starts with an account saved by an earlier sign-in: an upgrade
 * popup, a token the server refused, an unfinished profile, logging out and being kicked out. Each
 * test first creates a fresh account on the stub server through the API and stores it with
 * AccountHelper. It then launches the app and follows the navigation destination. Popups are read
 * from Robolectric's latest dialog, and the teardown clears the stored account and the package
 * property after each test.
 */
package com.valsalor.live.signin

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NimServer
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.signin.SignInSteps.click
import com.valsalor.live.ui.main.MainFragmentDirections
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * One API client per test instance, used to prepare accounts outside the UI.
     */
    private val api = Request.apiService(ApiService::class.java)

    @After
    fun logOut() {
        AccountHelper.logout()
        // Cleared so that a package code set by one test does not make later launches show the
        // upgrade popup.
        System.clearProperty("api.package.code")
    }

    /** A user who signed in with an email code in an earlier run, the profile [complete] or not. */
    private fun savedUser(complete: Boolean): String = runBlocking {
        // The nanosecond time makes each email, and so each account, new on the stub server.
        val email = "u${System.nanoTime()}@example.com"
        api.sendEmailCode(email)
        // The code is read back from the stub server, as the user would read it from the mailbox.
        AccountHelper.userLoginReady(api.emailLogin(email, ApiServer.lastEmailCode(email)).data!!)
        if (complete) api.complementUserInfo(2, "Saved", "", "US")
        // The token stays stored after the return, and the next launch picks it up as the earlier
        // run's sign-in.
        AccountHelper.userToken
    }

    /** Popups show in a dialog window over the activity. */
    private fun popup(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun clickText(text: String) {
        // Waits until the text shows in a popup, since the popup may open only after the click
        // that asks for it.
        AppHost.waitFor { popup()?.let { find(it, text) } != null }
        find(popup()!!, text)!!.performClick()
        AppHost.idle()
    }

    /**
     * Searches depth-first in child order. A hidden view hides its whole subtree, and only an
     * exact TextView text matches, so "OK" does not match "OK!".
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun autoLoginShowsANewerPackageFirst() {
        savedUser(complete = true)
        // The property gives the server's package code a large value, and the test expects the
        // upgrade popup while still on the launch screen.
        System.setProperty("api.package.code", "2000000000")
        val activity = AppHost.launch()
        AppHost.waitFor { popup()?.findViewById<View>(R.id.mb_upgrade) != null }
        assertEquals(R.id.launchFragment, AppHost.destination(activity))
        // Cancelling the upgrade lets the launch go on to the main screen.
        popup()!!.findViewById<View>(R.id.tv_cancel).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
    }

    @Test
    fun aTokenTheServerRefusesLeadsToSignIn() {
        val token = savedUser(complete = true)
        // Logs out on the server only. The token kept locally is unchanged, as the next line
        // checks, so the launch has to learn from the server that it is refused.
        runBlocking { api.loginOut() }
        assertEquals(token, AccountHelper.userToken)
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.signInFragment }
    }

    @Test
    fun completeTheProfileOnFirstLogin() {
        savedUser(complete = false)
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.userDataFragment }
        // Submitting without a gender is refused.
        click(activity, R.id.common_submit_btn)
        assertEquals(activity.getString(R.string.please_select_sex), SignInSteps.lastToast())
        // The user picks a photo from the gallery as the avatar; it is uploaded.
        click(activity, R.id.common_avatar_layout)
        val photo = File(activity.cacheDir, "photo.png")
        // A 40 by 30 PNG written to the cache serves as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's result listener is called directly with that file, as if the user had
        // picked it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        AppHost.waitFor { SignInSteps.lastToast() == activity.getString(R.string.submit_success) }
        click(activity, R.id.common_gender_woman)
        // The leading and trailing spaces must be trimmed, since the saved nickname is expected to
        // be "Zoe".
        SignInSteps.type(activity, R.id.common_name_input, "  Zoe ")
        click(activity, R.id.common_submit_btn)
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        val user = runBlocking { api.getUserInfo() }.data!!
        assertEquals("Zoe", user.nickName)
        assertEquals(2, user.gender)
        assertEquals("IN", user.country)
        // The avatar is the uploaded picture, served from the storage.
        val served = OkHttpClient().newCall(okhttp3.Request.Builder().url(user.avatar).build()).execute()
        // The picked file was a PNG, yet the served avatar must come back as JPEG.
        assertEquals("image/jpeg", served.header("Content-Type"))
    }

    @Test
    fun logOutFromTheSettings() {
        savedUser(complete = true)
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        // The way in to the settings belongs to the Mine tab.
        (AppHost.currentFragment(activity)!!).let {
            androidx.navigation.fragment.NavHostFragment.findNavController(it)
                .navigate(MainFragmentDirections.actionMainFragmentToSettingFragment())
        }
        AppHost.waitFor { AppHost.destination(activity) == R.id.settingFragment }
        click(activity, R.id.set_logout)
        clickText(activity.getString(R.string.common_ok))
        // Peeking leaves the started activity queued, so nextStartedActivity below can still take
        // it.
        AppHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertFalse(AccountHelper.isLogin)
        // The app starts again, at the sign-in screen.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppHost.waitFor { AppHost.destination(again) == R.id.signInFragment }
    }

    @Test
    fun aKickedOutAccountIsLoggedOut() {
        savedUser(complete = true)
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        // Kicking the account's nim_account out on NimServer must log the app out, show the
        // kick-out toast and start a new activity.
        NimServer.kickOut(AccountHelper.nim_account)
        AppHost.waitFor { !AccountHelper.isLogin }
        assertEquals(activity.getString(R.string.other_client_login_kickout), SignInSteps.lastToast())
        AppHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    }
}
