package com.valsalor.live.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.valsalor.live.common.popup.QuickRechargePopup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.group.NotifyJoinLiveUtils
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.live.LiveTagFragment
import com.valsalor.stubs.ApiLive
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An anchor (on its own phone: its API token) and viewers around live rooms, in one run. */
object LiveKit {

    class Anchor(val id: Int, val name: String, val token: String) {
        val nim get() = "test$id"

        /** Opens the anchor's room with this title and ticket price; returns its live number. */
        fun goLive(title: String = "$name live", price: Int = 0): String {
            val base = post(token, "api/v1/liveroom/init")["data"].asJsonObject
            base.addProperty("name", title)
            base.addProperty("price", price)
            return post(token, "api/v1/liveroom/start", json = base)["data"].asJsonObject["room"]
                .asJsonObject["live_num"].asString
        }

        fun stop(liveNum: String) = post(token, "api/v1/liveroom/stop", "live_num" to liveNum)
    }

    /** A new anchor that signs in on its own phone. */
    fun anchor(name: String): Anchor {
        val email = Browse.email(name)
        val id = Browse.anchor(name, email = email)
        val token = runBlocking {
            Browse.api.sendEmailCode(email)
            Browse.api.emailLogin(email, ApiServer.lastEmailCode(email)!!).data.token
        }
        return Anchor(id, name, token)
    }

    /** A new user that signs up on its own phone: its id and API token. */
    fun user(name: String): Pair<Int, String> {
        val email = Browse.email(name)
        post("", "api/sendEmailCode", "email" to email)
        val token = post("", "api/emailLogin", "email" to email, "code" to ApiServer.lastEmailCode(email)!!)["data"]
            .asJsonObject["api_token"].asString
        val user = post(token, "api/complementUserInfo", "gender" to 1, "nick_name" to name, "country" to "US")
        return user["data"].asJsonObject["user_id"].asInt to token
    }

    /** A new viewer signs in on this phone, with these coins, and opens the main screen. */
    fun viewer(name: String, coins: Int = 0): Pair<Int, MainActivity> {
        val user = Browse.signIn(Browse.email(name), name)
        if (coins > 0) ApiServer.addCoins(user.id, coins)
        return user.id to Browse.mainScreen()
    }

    /** An API call as the holder of [token] makes it: form fields, or a JSON body. */
    fun post(token: String, path: String, vararg form: Pair<String, Any>, json: JsonObject? = null): JsonObject {
        val body = json?.toString()?.toRequestBody("application/json".toMediaType())
            ?: FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
        val request = okhttp3.Request.Builder().url(System.getProperty("api.base") + path)
            .header("Access-Token", token).post(body).build()
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Taps the Live tab (the third) and waits for its page of all rooms (or of followed ones). */
    fun openLiveTab(activity: MainActivity, followed: Boolean = false): LiveTagFragment {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        var page: LiveTagFragment? = null
        AppHost.waitFor {
            page = Browse.fragments(activity.supportFragmentManager).filterIsInstance<LiveTagFragment>()
                .firstOrNull { it.isAttention == followed && it.view?.isShown == true }
            page != null
        }
        return page!!
    }

    /** The titles of the rooms that a Live tab page shows, once it shows [title]. */
    fun titles(page: LiveTagFragment, title: String): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var titles = listOf<String>()
        AppHost.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            titles = (0 until list.childCount).mapNotNull {
                list.getChildAt(it).findViewById<android.widget.TextView>(R.id.nickname)?.text?.toString()
            }
            title in titles
        }
        return titles
    }

    /** Taps the tile of the room titled [title] on a Live tab page. */
    fun tapRoom(page: LiveTagFragment, title: String) {
        titles(page, title)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Browse.pause()
        Browse.row(Browse.textView(list, title)!!).performClick()
    }

    /** The room screen the app started (once it starts it), run as the system runs it (its window gets the focus). */
    fun started(): ActivityController<WatchLiveActivity> {
        AppHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(intent.component?.className == WatchLiveActivity::class.java.name) { "started $intent" }
        return Robolectric.buildActivity(WatchLiveActivity::class.java, intent).setup().windowFocusChanged(true)
    }

    /** Waits until the room screen shows the room of the anchor named [name]. */
    fun inRoom(room: WatchLiveActivity, name: String) {
        AppHost.waitFor { room.mLiveInfoView?.binding?.tvNickname?.let { it.isShown && it.text == name } == true }
    }

    /** [nim] (on its own phone) joins the IM team of a room. */
    fun joinTeam(nim: String, liveNum: String) = NimServer.runAs(nim) {
        NIMSDK.getTeamService().applyJoinTeam("team$liveNum", null)
    }

    /** The texts (attachments) of the messages that [nim] has in the IM team of a room. */
    fun teamMessages(nim: String, liveNum: String): List<String> {
        var texts: List<String>? = null
        NimServer.runAs(nim) {
            NIMSDK.getMsgService().queryMessageListEx(MessageBuilder.createEmptyMessage("team$liveNum",
                SessionTypeEnum.Team, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(param: List<IMMessage>?) { texts = param.orEmpty().map { it.attachStr ?: it.content } }
                    override fun onFailed(code: Int) { texts = emptyList() }
                    override fun onException(exception: Throwable?) { texts = emptyList() }
                })
        }
        AppHost.waitFor { texts != null }
        return texts!!
    }

    /** Waits for the quick recharge popup that the app opens when coins are short. */
    fun waitForRechargePopup() {
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        AppHost.waitFor { Browse.popups().any { popup -> all(popup).any { it is QuickRechargePopup } } }
    }

    /** The signed-in user's coins. */
    fun coins(): Int = runBlocking { Browse.api.getUserInfo().data.gold_num!!.toInt() }

    fun members(liveNum: String): Int = runBlocking { Browse.api.refreshLiveUserInfo(1, 3, liveNum).data.count!! }
}

/** Live rooms, IM teams, the socket, the talk state and the account signed in end with the test. */
class LiveRooms : ExternalResource() {
    override fun after() {
        TalkHelper.instance.clearTalkStatus()
        NotifyJoinLiveUtils.isShowing = false
        AppSocket.disconnect()
        AccountHelper.logout()
        ApiLive.reset()
        NimServer.reset()
    }
}
