package com.valsalor.live.message

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.data.User
import com.valsalor.live.ui.message.MessageFragment
import com.valsalor.netease.event.OnlineStateEventSubscribe
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking

/** Accounts made through the API as the app makes them, and the message screens reached as a user does. */
object MessageKit {

    val api: ApiService get() = Request.apiService(ApiService::class.java)

    /** Signs up with an email code and completes the profile; the new account stays signed in. */
    fun signUp(name: String, country: String = "US"): User = runBlocking {
        val email = "${name.lowercase()}${System.nanoTime()}@example.com"
        api.sendEmailCode(email)
        AccountHelper.userLoginReady(api.emailLogin(email, ApiServer.lastEmailCode(email)).data!!)
        api.complementUserInfo(1, name, "", country).data!!.also { AccountHelper.userLoginReady(it) }
    }

    fun nim(user: User) = "test${user.id}"

    /** [from] (on its other device) writes [text] to [to]. */
    fun write(from: User, to: User, text: String) = NimServer.runAs(nim(from)) {
        NIMSDK.getMsgService().sendMessage(MessageBuilder.createTextMessage(nim(to), SessionTypeEnum.P2P, text), false)
    }

    /**
     * The app starts in a new process, as on another phone: the online-state subscriber's timers and
     * flags (static) start fresh, and [user] is the one signed in.
     */
    fun newProcess(user: User) {
        AccountHelper.logout()
        AccountHelper.userLoginReady(user)
        mapOf("waitInitSubs" to false, "initSubsFinished" to true, "lastSubsTime" to -1L).forEach { (name, value) ->
            OnlineStateEventSubscribe::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    /** Launches the app as the signed-in user and opens the Message tab. */
    fun openMessages(): Pair<MainActivity, MessageFragment> {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        val main = AppHost.currentFragment(activity)!!
        main.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        AppHost.waitFor { find<MessageFragment>(activity)?.isResumed == true }
        return activity to find<MessageFragment>(activity)!!
    }

    /** The first fragment of type T anywhere in the activity. */
    inline fun <reified T : Fragment> find(activity: MainActivity): T? =
        all(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

    fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /** The texts of each row the list shows. */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { AppHost.texts(list.getChildAt(it)) }
    }
}
