package com.valsalor.live.call

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.netease.nimlib.sdk.NIMSignallingSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.valsalor.live.AppHost
import com.valsalor.live.CallActivity
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.common.utils.SerializableUtils
import com.valsalor.live.data.SInviteInfo
import com.valsalor.live.data.User
import com.valsalor.live.home.Browse
import com.valsalor.live.message.MessageKit
import com.valsalor.live.message.MessageKit.nim
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.home.user.HomeUserFragment
import com.valsalor.live.ui.mine.PeopleIndexFragment
import com.valsalor.live.wallet.WalletSteps
import im.zego.zegoexpress.ZegoExpressEngine
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The other side of a call, on its other device (the IM stand-in's runAs, the API with its own
 * token, the video engine's remote user), and the call screen as the app opens it.
 */
object CallSteps {

    /** A user who holds [coins]; the account stays signed in until the next sign-in. */
    fun user(name: String, coins: Int = 0): User =
        MessageKit.signUp(name).also { com.valsalor.stubs.ApiServer.addCoins(it.id, coins) }

    /** [user] buys a month of VIP (with its 100 coins) on the web pay page. */
    fun vip(user: User) {
        val order = post(user, "api/v1/pay/vip", "goods_id" to 101, "plat_form" to 3).getJSONObject("data")
        WalletSteps.payOnPage(order.getString("url"))
    }

    /** An anchor (of the LiveHub source with [liveHub]), signed in. */
    fun anchor(name: String, liveHub: Boolean = false): User {
        val email = Browse.email(name)
        Browse.anchor(name, email = email, liveHub = liveHub)
        return Browse.signIn(email)
    }

    /** [user] asks the API [path] with [fields] from its other device; the reply. */
    fun post(user: User, path: String, vararg fields: Pair<String, Any>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, "${it.second}") } }.build()
        val request = Request.Builder().url(System.getProperty("api.base") + path)
            .header("Access-Token", user.token).post(body).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The signalling events that reach [user]'s other device, until one of type T comes. */
    inline fun <reified T : ChannelCommonEvent> signal(user: User): T {
        val events = mutableListOf<ChannelCommonEvent>()
        AppHost.waitFor { events += NimServer.takeSignals(nim(user)); events.any { it is T } }
        return events.filterIsInstance<T>().last()
    }

    /** A call placed from the other device: its id and the signalling channel it invites to. */
    class Placed(val callId: Int, val channelId: String)

    /** [caller] places a call to [answerer] from its other device, as the app does. */
    fun call(caller: User, answerer: User): Placed {
        val data = post(caller, "api/call/callTo", "request_id" to "r${System.nanoTime()}", "caller_id" to caller.id,
            "answer_id" to answerer.id, "call_time" to 0, "send_time" to 0).getJSONObject("data")
        val callId = data.getInt("call_id")
        var channel: ChannelBaseInfo? = null
        NimServer.runAs(nim(caller)) {
            NIMSignallingSDK.getSignallingService().create(ChannelType.VIDEO, data.getString("signalling_channel_id"), "")
                .setCallback(object : RequestCallbackWrapper<ChannelBaseInfo>() {
                    override fun onResult(code: Int, result: ChannelBaseInfo?, exception: Throwable?) {
                        channel = result
                    }
                })
        }
        AppHost.waitFor { channel != null }
        val channelId = channel!!.channelId
        val requestId = "${caller.id}-$callId"
        val info = SInviteInfo(caller.nickName, "${caller.id}", caller.avatar, "US", requestId, answerer.price, callId)
        NimServer.runAs(nim(caller)) {
            NIMSignallingSDK.getSignallingService().join(channelId, caller.id.toLong(), "", false)
            NIMSignallingSDK.getSignallingService().invite(
                InviteParamBuilder(channelId, nim(answerer), requestId).customInfo(SerializableUtils.bean2Json(info))
            )
        }
        return Placed(callId, channelId)
    }

    /** [answerer] accepts [invite] from [caller]: signalling, the API's answer and the video room. */
    fun accept(answerer: User, caller: User, invite: InvitedEvent) {
        val callId = SerializableUtils.json2Bean(invite.customInfo, SInviteInfo::class.java)!!.callId
        NimServer.runAs(nim(answerer)) {
            NIMSignallingSDK.getSignallingService().acceptInviteAndJoin(
                InviteParamBuilder(invite.channelBaseInfo.channelId, nim(caller), invite.requestId), answerer.id.toLong()
            )
        }
        answer(answerer, callId)
        ZegoExpressEngine.remoteUser(invite.channelBaseInfo.channelId, nim(answerer), true)
    }

    /** An anchor's Home tab lists users: the profile of the one named [name], from its row. */
    fun profile(main: MainActivity, name: String): PeopleIndexFragment {
        val home = Browse.waitForFragment<HomeFragment>(main)
        home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val users = Browse.waitForFragment<HomeUserFragment>(main)
        Browse.row(Browse.waitForText({ users.view }, name)).performClick()
        val profile = Browse.waitForScreen<PeopleIndexFragment>(main)
        AppHost.waitFor { profile.view?.findViewById<TextView>(R.id.nick_name)?.text?.toString() == name }
        Browse.pause()
        return profile
    }

    /** [answerer] answers the call at the API; the reply. */
    fun answer(answerer: User, callId: Int): JSONObject = post(answerer, "api/call/callAnswer", "call_id" to callId,
        "uid" to answerer.id, "receive_invite_time" to 0, "send_time" to 0, "answer_time" to 0)

    /** The call screen that [main] started, running. */
    fun callScreen(main: MainActivity): ActivityController<CallActivity> {
        var intent: android.content.Intent? = null
        AppHost.waitFor { intent = shadowOf(main).nextStartedActivity; intent != null }
        check(intent!!.component!!.className == CallActivity::class.java.name)
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup()
    }

    /** The quick-recharge popup shows its goods. */
    fun rechargeOffered() = Browse.popups().any { it.findViewById<View>(R.id.rv_recharge) != null }

    /** The video of the call shows (the call screen's live part). */
    fun live(call: CallActivity) = call.findViewById<View>(R.id.container).visibility == View.VISIBLE
}
