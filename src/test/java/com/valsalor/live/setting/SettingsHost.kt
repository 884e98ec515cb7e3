package com.valsalor.live.setting

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.stubs.ApiServer
import com.valsalor.stubs.ApiSettings
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** Signs users in as the app does (email code, profile) and opens the app's screens. */
object SettingsHost {

    /** Creates an account with a complete profile and returns its id; the app stays signed in as it. */
    fun signIn(name: String): Int {
        val api = Request.apiService(ApiService::class.java)
        val email = "${name.lowercase().replace(" ", "")}${System.nanoTime()}@example.com"
        return runBlocking {
            api.sendEmailCode(email)
            val user = api.emailLogin(email, ApiServer.lastEmailCode(email)).data!!
            AccountHelper.userLoginReady(user)
            api.complementUserInfo(1, name, "", "US")
            user.id
        }
    }

    fun launchMain(): MainActivity {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        return activity
    }

    fun openTab(activity: MainActivity, index: Int) {
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        AppHost.idle()
    }

    fun openSettings(activity: MainActivity) {
        openTab(activity, 4)
        AppHost.waitFor { activity.findViewById<View>(R.id.set_setting)?.isShown == true }
        activity.findViewById<View>(R.id.set_setting).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.settingFragment }
    }

    fun text(activity: MainActivity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The texts of the newest dialog (popups show in their own dialog window). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.let { AppHost.texts(it.window!!.decorView) } ?: emptyList()

    fun reset() {
        AppSocket.disconnect()
        AccountHelper.logout()
        ApiSettings.reset()
    }
}
