/*
 * Drives whole video calls between the app on this device and a second account that acts from its
 * other device through CallSteps. The tests check the call screen, the signalling events that
 * reach the other side, and the coin balances the API reports. Most tests sign in two accounts and
 * open the main screen. They then start or receive a call, take the CallActivity that the main
 * activity launched, and wait on its fragments, texts and navigation destination. Whichever
 * account signs in last is the one the app runs as. Signalling, talk status, the IM server and the
 * Agora engine are reset around each test.
 */
package com.valsalor.live.call

import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NIMSignallingSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.AppHost
import com.valsalor.live.CallActivity
import com.valsalor.live.MyCallData
import com.valsalor.live.R
import com.valsalor.live.common.Constants
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.common.utils.SerializableUtils
import com.valsalor.live.data.SInviteInfo
import com.valsalor.live.data.User
import com.valsalor.live.home.Browse
import com.valsalor.live.message.MessageKit
import com.valsalor.live.message.MessageKit.nim
import com.valsalor.live.mine.openProfile
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.call.VideoCallLiveFragment
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.netease.signalling.SignalLingHelper
import com.valsalor.stubs.ApiServer
import im.zego.zegoexpress.ZegoExpressEngine
import io.agora.rtc.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallTest {

    // The signalling helper, the call status and the IM server outlive one test's App.
    @Before
    fun freshSignalling() {
        // Runs before each test, so a new call screen does not meet the previous test's signalling
        // session or talk status.
        SignalLingHelper.destroy()
        TalkHelper.instance.clearTalkStatus()
    }

    @After
    fun tearDown() {
        AccountHelper.logout()
        // Reset after the logout, so the next test signs its accounts in against a fresh IM server
        // and Agora engine.
        NimServer.reset()
        RtcEngine.destroy()
    }

    /**
     * Reads the balance that the API reports to the user's own token, not from any screen, so it
     * reflects billing done on the server.
     */
    private fun coins(user: User) = CallSteps.post(user, "api/getUserInfo").getJSONObject("data").getInt("gold_num_int")

    private fun fragments(call: CallActivity): List<Fragment> = MessageKit.all(call.supportFragmentManager.fragments)

    /**
     * The call screen's own nav host decides which after-call screen shows; the result is null
     * while no destination is set.
     */
    private fun destination(call: CallActivity) =
        (call.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun texts(call: CallActivity) = AppHost.texts(call.window.decorView)

    /**
     * The call data the main screen put into the intent. Its call id names the call's team chat
     * session and keys the API's call endpoints.
     */
    private fun callId(call: CallActivity) =
        (call.intent.getSerializableExtra("myCallData") as MyCallData).call_id!!

    /**
     * Opens the gift dialog and waits until a resumed one has a selection in its first panel. It
     * then sends, idles the looper so the send runs, and dismisses the dialog. Only a resumed
     * dialog is picked, so a second call to this helper does not reuse the one just dismissed.
     */
    private fun sendGift(call: CallActivity, live: VideoCallLiveFragment) {
        live.requireView().findViewById<View>(R.id.iv_send_gift).performClick()
        var dialog: Gift2Dialog? = null
        AppHost.waitFor { dialog = fragments(call).filterIsInstance<Gift2Dialog>().firstOrNull { it.isResumed }; dialog != null }
        AppHost.waitFor { dialog!!.giftPanelList[0].getSelected() != null }
        dialog!!.requireView().findViewById<View>(R.id.send).performClick()
        AppHost.idle()
        dialog!!.dismiss()
    }

    /** An anchor calls a user from the user's profile; the user answers and the call's video shows. */
    private fun connectedCall(): Triple<User, User, CallActivity> {
        // Bea signs in first and Ann last, so the app runs as the anchor Ann. Bea acts from her
        // other device.
        val bea = CallSteps.user("Bea", coins = 600)
        val ann = CallSteps.anchor("Ann")
        val main = Browse.mainScreen()
        CallSteps.profile(main, "Bea").requireView().findViewById<View>(R.id.video_call).performClick()
        val call = CallSteps.callScreen(main).get()
        // Before any answer, the caller's screen shows the callee's name and the waiting text.
        AppHost.waitFor { texts(call).containsAll(listOf("Bea", "Waiting for the other side to answer…")) }
        // Bea's device waits for the invitation, accepts it in signalling, answers at the API and
        // joins as the video engine's remote user. The live view is only awaited after all three.
        CallSteps.accept(bea, ann, CallSteps.signal<InvitedEvent>(bea))
        AppHost.waitFor { CallSteps.live(call) }
        return Triple(bea, ann, call)
    }

    @Test
    fun anAnchorCallsAUserWhoAnswersAndTheHeartbeatBillsTheUser() {
        // Worked example: 600 coins, less one minute at 60, leaves 540.
        val (bea, _, _) = connectedCall()
        // The caller's heartbeat takes the first minute at the anchor's price from the user.
        AppHost.waitFor { coins(bea) == 540 }
    }

    @Test
    fun inTheCallTheyChatAndAfterTheHangUpTheAnchorSeesTheEarnings() {
        val (bea, _, call) = connectedCall()
        // single() fails the test unless exactly one live fragment is present.
        val live = fragments(call).filterIsInstance<VideoCallLiveFragment>().single()
        val messages = live.requireView().findViewById<RecyclerView>(R.id.rv_messages)
        live.requireView().findViewById<EditText>(R.id.et_input_msg).setText("Hello Bea")
        live.requireView().findViewById<View>(R.id.iv_send_msg).performClick()
        NimServer.runAs(nim(bea)) {
            // Bea writes into the team session named after the call id. The live screen's message
            // list is expected to show it beside Ann's own message.
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createTextMessage("call${callId(call)}", SessionTypeEnum.Team, "Hi Ann"), false)
        }
        // The row texts are flattened into one string, so each message is found whichever row it
        // sits in.
        AppHost.waitFor { MessageKit.rows(messages).flatten().joinToString().let { "Hello Bea" in it && "Hi Ann" in it } }

        Browse.pause()
        live.requireView().findViewById<View>(R.id.btn_hang_up).performClick()
        // Waiting for the channel close on Bea's side confirms that the hang-up reached signalling
        // before the settlement screen is checked.
        CallSteps.signal<ChannelCloseEvent>(bea)
        AppHost.waitFor { destination(call) == R.id.anchorSettlementFragment }
        // One minute at 60 coins.
        AppHost.waitFor { texts(call).containsAll(listOf("Call points", "60", "Gift points", "0")) }
    }

    @Test
    fun aGiftInTheCallTakesCoinsAndWithTooFewTheQuickRechargeIsOffered() {
        val (_, ann, call) = connectedCall()
        val live = fragments(call).filterIsInstance<VideoCallLiveFragment>().single()
        // The first gift is sent before any coins are added to Ann, and the test expects the
        // quick-recharge popup for it.
        sendGift(call, live)
        AppHost.waitFor { CallSteps.rechargeOffered() }
        ApiServer.addCoins(ann.id, 10)
        Browse.pause()
        sendGift(call, live)
        val messages = live.requireView().findViewById<RecyclerView>(R.id.rv_messages)
        // After 10 coins are added, a balance of 9 together with the "sent a gift" line shows that
        // the second gift went through and took one coin.
        AppHost.waitFor { coins(ann) == 9 && "sent a gift" in MessageKit.rows(messages).flatten().joinToString() }
    }

    @Test
    fun aVipUserCallsAnAnchorIsOfferedARechargeWhenCoinsRunShortAndRatesTheCallAfterIt() {
        val ann = CallSteps.anchor("Ann")
        // Bea signs in last here, so the app runs as Bea and calls Ann, whose device answers.
        val bea = CallSteps.user("Bea").also(CallSteps::vip)
        val main = Browse.mainScreen()
        openProfile(main, "Ann").requireView().findViewById<View>(R.id.video_call).performClick()
        val call = CallSteps.callScreen(main).get()
        // With 100 coins, one 60-coin minute leaves 40. That is less than the next minute, and it
        // is what brings up the recharge bar awaited below.
        CallSteps.accept(ann, bea, CallSteps.signal<InvitedEvent>(ann))
        AppHost.waitFor { CallSteps.live(call) }
        // The first minute leaves less than the next one costs: the call offers a recharge.
        AppHost.waitFor { coins(bea) == 40 }
        val live = fragments(call).filterIsInstance<VideoCallLiveFragment>().single().requireView()
        // isShown also requires every ancestor to be visible, so the wait covers the bar really
        // appearing inside the live screen.
        AppHost.waitFor { live.findViewById<View>(R.id.ll_recharge_now).isShown }
        live.findViewById<View>(R.id.btn_recharge_now).performClick()
        AppHost.waitFor { CallSteps.rechargeOffered() }
        // Taps cancel on each popup that has a cancel button; popups without one stay open.
        Browse.popups().forEach { it.findViewById<View>(R.id.iv_cancel)?.performClick() }
        Browse.pause()
        live.findViewById<View>(R.id.btn_hang_up).performClick()
        CallSteps.signal<ChannelCloseEvent>(ann)

        // The score screen lists the labels of five stars; one of them rates the call.
        AppHost.waitFor { destination(call) == R.id.anchorScoreFragment }
        val label = Browse.waitForText({ call.window.decorView }, "Sweet voice")
        Browse.row(label).performClick()
        call.findViewById<View>(R.id.submit).performClick()
        // Submitting the chosen label finishes the call screen.
        AppHost.waitFor { call.isFinishing }
        // Rating again from Bea's token is refused with this message, which shows the submitted
        // rating was stored.
        val callId = callId(call)
        assertEquals("The call is rated already", CallSteps.post(bea, "api/call/callEvaluate", "call_id" to callId,
            "eval_grade" to 5, "eval_list" to "[52]").getString("msg"))
    }

    @Test
    fun aVipUserCallsALiveHubAnchorOnAgoraWhoAnswersThereAndTheHangUpEndsTheBilledCall() {
        val lia = CallSteps.anchor("Lia", liveHub = true)
        val bea = CallSteps.user("Bea").also(CallSteps::vip)
        val main = Browse.mainScreen()
        openProfile(main, "Lia").requireView().findViewById<View>(R.id.video_call).performClick()
        val call = CallSteps.callScreen(main).get()
        // Lia answers on the LiveHub side and joins the call's Agora channel.
        val data = call.intent.getSerializableExtra("myCallData") as MyCallData
        // No signalling invite is accepted for Lia. The answer goes straight to the API with the
        // call id taken from the intent.
        CallSteps.answer(lia, data.call_id!!)
        // Lia joins the Agora channel named by the call's signalling channel id, which the live
        // view waits for.
        RtcEngine.remoteUser(data.signalling_channel_id!!, lia.id, true)
        AppHost.waitFor { CallSteps.live(call) }
        val live = fragments(call).filterIsInstance<VideoCallLiveFragment>().single().requireView()
        // A SurfaceView as the first child of the remote container shows that the Agora remote
        // video was attached.
        assertTrue(live.findViewById<ViewGroup>(R.id.fl_remote_video_view_container).getChildAt(0) is SurfaceView)
        Browse.pause()
        live.findViewById<View>(R.id.btn_hang_up).performClick()
        AppHost.waitFor { destination(call) == R.id.anchorScoreFragment }
        AppHost.settle() // (the hang-up's request may still be out)
        // The hang-up ended the call at the API, with its first minute paid.
        assertEquals(0, CallSteps.post(bea, "api/call/callEvaluate", "call_id" to data.call_id!!, "eval_grade" to 5,
            "eval_list" to "[52]").getInt("code"))
        // Worked example: 100 coins, less the first 60-coin minute, leaves 40. Nothing more was
        // charged after the hang-up.
        assertEquals(40, coins(bea))
    }

    @Test
    fun aVipUserShortOfCoinsIsOfferedTheQuickRechargeInsteadOfACall() {
        val ann = CallSteps.anchor("Ann")
        val bea = CallSteps.user("Bea").also(CallSteps::vip)
        // 50 of the VIP month's 100 coins go on a gift: less than a minute with Ann is left.
        CallSteps.post(bea, "api/sendGiftToUser", "to_user_id" to ann.id, "gift_id" to 3, "gift_num" to 1)
        val main = Browse.mainScreen()
        openProfile(main, "Ann").requireView().findViewById<View>(R.id.video_call).performClick()
        // The call screen still starts, but with 50 coins, below one 60-coin minute, it offers the
        // recharge.
        CallSteps.callScreen(main)
        AppHost.waitFor { CallSteps.rechargeOffered() }
        // takeSignals returns nothing for Ann, so no invitation was sent.
        assertTrue(NimServer.takeSignals(nim(ann)).isEmpty())
    }

    @Test
    fun anAnchorAnswersAUsersCallAndSeesTheEarningsWhenTheUserHangsUp() {
        val bea = CallSteps.user("Bea", coins = 600)
        val ann = CallSteps.anchor("Ann")
        val main = Browse.mainScreen()
        // Here the other device is the caller. Bea places the call and the app, running as Ann,
        // receives it.
        val placed = CallSteps.call(bea, ann)
        val call = CallSteps.callScreen(main).get()
        AppHost.waitFor { texts(call).containsAll(listOf("Bea", "Inviting you to a video call")) }
        call.findViewById<View>(R.id.iv_answer).performClick()
        // Tapping answer on this device must reach Bea's device as an ACCEPT acknowledgement.
        assertEquals(SignallingEventType.ACCEPT, CallSteps.signal<InviteAckEvent>(bea).eventType)
        // Bea then joins the video room as the remote user, which completes what the live view
        // waits for.
        ZegoExpressEngine.remoteUser(placed.channelId, nim(bea), true)
        AppHost.waitFor { CallSteps.live(call) }
        // The answer's heartbeat bills Bea the first minute.
        AppHost.waitFor { coins(bea) == 540 }

        // Bea hangs up from her device: first at the API, then by closing the signalling channel.
        // After that, this screen is expected to move to settlement.
        CallSteps.post(bea, "api/call/callHangUp", "call_id" to placed.callId, "uid" to bea.id, "hang_up_time" to 0,
            "send_time" to 0, "hang_up_reason" to 200)
        NimServer.runAs(nim(bea)) { NIMSignallingSDK.getSignallingService().close(placed.channelId, false, null) }
        AppHost.waitFor { destination(call) == R.id.anchorSettlementFragment }
        AppHost.waitFor { texts(call).containsAll(listOf("Call points", "60", "Income")) }
    }

    @Test
    fun anAnchorRejectsACallAndASecondCallerMeanwhileHearsBusy() {
        val bea = CallSteps.user("Bea", coins = 600)
        val cid = CallSteps.user("Cid", coins = 600)
        val ann = CallSteps.anchor("Ann")
        val main = Browse.mainScreen()
        val placed = CallSteps.call(bea, ann)
        val call = CallSteps.callScreen(main).get()
        // Cid calls while Bea's call still rings on this device. Cid's acknowledgement carries the
        // busy-line marker in its custom info.
        CallSteps.call(cid, ann)
        assertEquals(Constants.BUSY_LINE, CallSteps.signal<InviteAckEvent>(cid).customInfo)

        // Rejecting reaches Bea as REJECT and closes the call screen.
        call.findViewById<View>(R.id.iv_reject).performClick()
        assertEquals(SignallingEventType.REJECT, CallSteps.signal<InviteAckEvent>(bea).eventType)
        AppHost.waitFor { call.isFinishing }
        // The call is refused: it can no longer be answered.
        assertEquals("The call has ended", CallSteps.answer(ann, placed.callId).getString("msg"))
    }

    @Test
    fun theCallerCancelsAndAnUnansweredCallTimesOut() {
        val bea = CallSteps.user("Bea", coins = 600)
        CallSteps.anchor("Ann")
        val main = Browse.mainScreen()
        // Ann opens Bea's profile once and reuses it for both calls.
        val profile = CallSteps.profile(main, "Bea")
        profile.requireView().findViewById<View>(R.id.video_call).performClick()
        val first = CallSteps.callScreen(main)
        CallSteps.signal<InvitedEvent>(bea)
        // On the caller's own screen, the reject button cancels the outgoing invitation, and Bea
        // sees a CanceledInviteEvent.
        first.get().findViewById<View>(R.id.iv_reject).performClick()
        CallSteps.signal<CanceledInviteEvent>(bea)
        AppHost.waitFor { first.get().isFinishing }
        // The first screen is destroyed before the second call, so only the second screen is alive
        // when the looper is advanced by 30 s.
        first.destroy()

        Browse.pause()
        profile.requireView().findViewById<View>(R.id.video_call).performClick()
        val second = CallSteps.callScreen(main).get()
        val invite = CallSteps.signal<InvitedEvent>(bea)
        // No answer within the call timeout (30 s): the invitation is cancelled and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        CallSteps.signal<CanceledInviteEvent>(bea)
        AppHost.waitFor { second.isFinishing }
        // The last toast must be the timeout text, not one left over from the earlier cancel.
        assertEquals("The other side did not answer", SignInSteps.lastToast())
        // (The app reports the timeout to the API beside the signalling's cancel, which closed the screen.)
        AppHost.settle()
        // The call id is read from the invitation's custom info, the same way the answering side
        // reads it.
        val callId = SerializableUtils.json2Bean(invite.customInfo, SInviteInfo::class.java)!!.callId
        // Answering the timed-out call is refused, which shows the app's timeout report reached
        // the API.
        assertEquals("The call has ended", CallSteps.answer(bea, callId).getString("msg"))
    }

    @Test
    fun aUserWhoIsNotVipCalledByAnAnchorIsOfferedVipAndClosingTheOfferRejects() {
        val ann = CallSteps.anchor("Ann")
        val bea = CallSteps.user("Bea")
        val main = Browse.mainScreen()
        // Ann calls from the other device, and the app runs as Bea, who has no VIP.
        CallSteps.call(ann, bea)
        val call = CallSteps.callScreen(main).get()
        var sheet: BottomVIPBuyFragment? = null
        // The VIP sheet must be resumed, not just added, before it is dismissed.
        AppHost.waitFor { sheet = fragments(call).filterIsInstance<BottomVIPBuyFragment>().firstOrNull(); sheet?.isResumed == true }
        // Dismissing the offer is what makes the app reject: Ann's device gets REJECT and the call
        // screen finishes.
        sheet!!.dismiss()
        assertEquals(SignallingEventType.REJECT, CallSteps.signal<InviteAckEvent>(ann).eventType)
        AppHost.waitFor { call.isFinishing }
    }
}
