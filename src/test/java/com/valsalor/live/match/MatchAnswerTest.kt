/*
 * Plays a match from the anchor's side, with Ann's app on screen and Leo driven through the API
 * and signalling. Leo's match request pairs him with Ann, and his other device sends the call
 * invitation. Ann's call screen must show the answer page and accept, then go live once Leo's
 * video joins the channel. After Leo hangs up it must end on the settlement page. destination
 * reads the call screen's current navigation page, and texts collects the screen's text for the
 * checks.
 */
package com.valsalor.live.match

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.valsalor.live.AppHost
import com.valsalor.live.CallActivity
import com.valsalor.live.R
import com.valsalor.live.call.CallSteps
import com.valsalor.live.home.Browse
import im.zego.zegoexpress.ZegoExpressEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchAnswerTest {

    @After
    fun signOut() = MatchSteps.signOut()

    private fun destination(call: CallActivity) =
        (call.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun texts(call: CallActivity) = AppHost.texts(call.window.decorView)

    @Test
    fun anAnchorAnswersAMatchAndSeesWhatItEarnedWhenTheUserLeaves() {
        val leo = CallSteps.user("Leo", coins = 200)
        val ann = CallSteps.anchor("Ann")
        val main = Browse.mainScreen()
        // Ann's app is signed in to the IM: she waits for matches, and Leo's match pairs him with her.
        AppHost.waitFor { NimServer.isOnline(MatchSteps.nim(ann.id)) }
        val match = CallSteps.post(leo, "api/match/do", "request_id" to "r1", "caller_id" to leo.id, "call_time" to 0,
            "send_time" to 0).getJSONObject("data")
        // The reply's user_id is the anchor the match picked, which must be Ann.
        assertEquals(ann.id, match.getInt("user_id"))
        val callId = match.getInt("call_id")
        val channelId = MatchSteps.invite(leo, ann, callId, match.getString("signalling_channel_id"))

        val call = CallSteps.callScreen(main).get()
        AppHost.waitFor { destination(call) == R.id.matchAnswerFragment }
        AppHost.waitFor { texts(call).containsAll(listOf("Leo", "Inviting you to a video call")) }
        call.findViewById<View>(R.id.iv_answer).performClick()
        // Answering sends an ACCEPT ack that Leo's signalling receives.
        assertEquals(SignallingEventType.ACCEPT, CallSteps.signal<InviteAckEvent>(leo).eventType)
        // Leo's video appears in the channel, and the call screen then turns live.
        ZegoExpressEngine.remoteUser(channelId, MatchSteps.nim(leo.id), true)
        AppHost.waitFor { CallSteps.live(call) }

        CallSteps.post(leo, "api/match/hangup", "call_id" to callId, "uid" to leo.id, "hang_up_time" to 0,
            "send_time" to 0, "hang_up_reason" to 200)
        // Leo's video leaves after his hang-up post, and the screen then moves to the settlement
        // page.
        ZegoExpressEngine.remoteUser(channelId, MatchSteps.nim(leo.id), false)
        AppHost.waitFor { destination(call) == R.id.anchorSettlementFragment }
        // The settlement shows "Call points" with 60.
        AppHost.waitFor { texts(call).containsAll(listOf("Call points", "60")) }
    }
}
