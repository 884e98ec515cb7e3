package com.valsalor.live.match

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.netease.nimlib.sdk.NIMSignallingSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.common.utils.SerializableUtils
import com.valsalor.live.data.SInviteInfo
import com.valsalor.live.data.User
import com.valsalor.live.home.Browse
import com.valsalor.live.mine.MineSteps
import com.valsalor.live.talk.TalkHelper
import com.valsalor.netease.signalling.SignalLingHelper
import com.valsalor.live.ui.find.FindFragment
import com.valsalor.live.ui.find.match.MatchTalkViewModel
import com.valsalor.stubs.ApiSettings
import im.zego.zegoexpress.ZegoExpressEngine
import io.agora.rtc.RtcEngine
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A user's steps on the Find tab and the match screens, and what the matched anchor's own device does. */
object MatchSteps {

    fun nim(id: Int) = "test$id"

    /** An anchor (of the LiveHub source with [liveHub]) signed in on its own device, waiting for matches. */
    fun waitingAnchor(name: String, liveHub: Boolean = false): Int =
        Browse.anchor(name, liveHub = liveHub).also { NimServer.setOnline(nim(it), true) }

    /** Starts the app as the signed-in user, with its socket connected, and opens the Find tab. */
    fun openFind(me: Int): MainActivity {
        val activity = Browse.mainScreen()
        AppHost.waitFor { AppSocket.isConnect() && ApiSettings.send(me, 10, null) }
        // The Find tab's rings turn without end: frames come as the clock goes on, as on a device.
        ShadowChoreographer.setPaused(true)
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.view.performClick()
        Browse.waitForFragment<FindFragment>(activity)
        return activity
    }

    fun text(activity: FragmentActivity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun shown(activity: FragmentActivity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    fun tap(activity: MainActivity, id: Int) = MineSteps.click(activity, id)

    /** The popup of this activity that shows [text], once it shows (earlier tests' screens outlive them here). */
    fun popup(activity: FragmentActivity, text: String): View {
        var popup: View? = null
        AppHost.waitFor {
            popup = ShadowDialog.getShownDialogs().filter { dialog ->
                dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
            }
                .mapNotNull { it.window?.decorView }.lastOrNull { Browse.textView(it, text) != null }
            popup != null
        }
        return popup!!
    }

    fun talk(activity: FragmentActivity) = ViewModelProvider(activity)[MatchTalkViewModel::class.java]

    /** The matched anchor's device takes the invitation it got and shows its camera in the match's room. */
    fun anchorAnswers(anchor: Int, me: Int) {
        var invite: InvitedEvent? = null
        AppHost.waitFor { invite = NimServer.takeSignals(nim(anchor)).filterIsInstance<InvitedEvent>().lastOrNull(); invite != null }
        val channel = invite!!.channelBaseInfo.channelId
        NimServer.runAs(nim(anchor)) {
            NIMSignallingSDK.getSignallingService()
                .acceptInviteAndJoin(InviteParamBuilder(channel, nim(me), invite!!.requestId), anchor.toLong())
        }
        ZegoExpressEngine.remoteUser(channel, nim(anchor), true)
    }

    /** [user]'s app on its other device invites [anchor] to the match [callId] in [channelName], as TalkHelper does; the channel's id. */
    fun invite(user: User, anchor: User, callId: Int, channelName: String): String {
        var channel: ChannelBaseInfo? = null
        NimServer.runAs(nim(user.id)) {
            NIMSignallingSDK.getSignallingService().create(ChannelType.VIDEO, channelName, "")
                .setCallback(object : RequestCallbackWrapper<ChannelBaseInfo>() {
                    override fun onResult(code: Int, result: ChannelBaseInfo?, exception: Throwable?) {
                        channel = result
                    }
                })
        }
        AppHost.waitFor { channel != null }
        val info = SInviteInfo(user.nickName, "${user.id}", user.avatar, "US", "m$callId", 0, callId, isMatch = 1)
        NimServer.runAs(nim(user.id)) {
            NIMSignallingSDK.getSignallingService().join(channel!!.channelId, user.id.toLong(), "", false)
            NIMSignallingSDK.getSignallingService().invite(
                InviteParamBuilder(channel!!.channelId, nim(anchor.id), "m$callId").customInfo(SerializableUtils.bean2Json(info))
            )
        }
        return channel!!.channelId
    }

    /** Logs out and forgets what outlives the app in this JVM: the IM server, signalling and call state. */
    fun signOut() {
        TalkHelper.instance.clearTalkStatus()
        SignalLingHelper.destroy()
        AppSocket.disconnect()
        AccountHelper.logout()
        NimServer.reset()
        RtcEngine.destroy()
    }
}
