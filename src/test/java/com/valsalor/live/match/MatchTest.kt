/*
 * Tests the user's side of matching on the Find tab. Each test makes anchors wait with
 * MatchSteps.waitingAnchor, signs in a user, opens Find and taps through the screens. It then
 * checks the screen's texts, the navigation page, the signals an anchor's device receives, and the
 * coin balance the match index API reports. The coin cases show a match costing 60: 200 coins
 * leave "140" after one match and "80" after two. MatchSteps.signOut runs after every test and
 * clears the IM, signalling and call state that outlives the app in this JVM.
 */
package com.valsalor.live.match

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.match.MatchSteps.shown
import com.valsalor.live.match.MatchSteps.tap
import com.valsalor.live.match.MatchSteps.text
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.ui.find.match.MatchLiveFragment
import com.valsalor.live.ui.find.match.MatchResultFragment
import com.valsalor.stubs.ApiServer
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchTest {

    @After
    fun signOut() = MatchSteps.signOut()

    @Test
    fun aUserMatchesAWaitingAnchorWithAFreeTicketTalksAndSeesTheResult() {
        val anchor = MatchSteps.waitingAnchor("Match Mia")
        val me = Browse.signIn(Browse.email("matcher"), "Leo").id
        val activity = MatchSteps.openFind(me)
        // One anchor is waiting, and the free ticket is ready to receive.
        AppHost.waitFor { text(activity, R.id.tv_users_num) == "1" && text(activity, R.id.tv_earn) == "Receive" }
        // The user starts with no free tickets.
        assertEquals("Free X0", text(activity, R.id.tv_free))
        tap(activity, R.id.tv_earn)
        MatchSteps.popup(activity, "+1").findViewById<View>(R.id.btn_commit).performClick()
        // Claiming the "+1" popup gives one ticket, shown as "Free X1".
        AppHost.waitFor { text(activity, R.id.tv_free) == "Free X1" }

        tap(activity, R.id.btn_start_match)
        AppHost.waitFor { AppHost.destination(activity) == R.id.matchFragment }
        // Mia's device accepts and shows its camera, which brings up the live page.
        MatchSteps.anchorAnswers(anchor, me)
        val live = Browse.waitForFragment<MatchLiveFragment>(activity).requireView()
        AppHost.waitFor { live.findViewById<View>(R.id.btn_exit).isShown }
        assertEquals("Match Mia", live.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // The anchor's voice stays off for a user who isn't VIP.
        assertEquals(R.drawable.ic_voice_off, shadowOf(live.findViewById<View>(R.id.btn_voice).background).createdFromResId)

        // That was the last ticket, and the coins don't pay another match: the recharge offer shows.
        MatchSteps.popup(activity, "Your coins are running out").findViewById<View>(R.id.iv_cancel).performClick()
        AppHost.waitFor { shown(activity, R.id.iv_recharge) }

        tap(activity, R.id.btn_love)
        // Liking shows the right-hand love mark.
        AppHost.waitFor { live.findViewById<View>(R.id.tv_love_right).visibility == View.VISIBLE }
        Browse.pause()
        tap(activity, R.id.btn_exit)
        AppHost.waitFor { AppHost.destination(activity) == R.id.matchResultFragment }
        val result = Browse.waitForScreen<MatchResultFragment>(activity).requireView()
        // The result page reports the like and names Mia.
        AppHost.waitFor { result.findViewById<TextView>(R.id.tv_love_result).text.toString() == "You liked her" }
        assertEquals("Match Mia", result.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun aMatchPairedWithALiveHubAnchorRunsOnAgora() {
        val anchor = MatchSteps.waitingAnchor("Hub Hana", liveHub = true)
        val me = Browse.signIn(Browse.email("hubfan"), "Hal").id
        // 60 coins pay for exactly one match at 60.
        ApiServer.addCoins(me, 60)
        val activity = MatchSteps.openFind(me)
        AppHost.waitFor { text(activity, R.id.tv_users_num) == "1" }
        tap(activity, R.id.btn_start_match)
        // Hana joins the match's Agora channel on the LiveHub side.
        val talk = MatchSteps.talk(activity)
        // Hana joins only once the call data holds a LiveHub token and so has the channel to join
        // on Agora.
        AppHost.waitFor { talk.myCallData.value?.livehub_my_token != null }
        RtcEngine.remoteUser(talk.myCallData.value!!.signalling_channel_id!!, anchor, true)
        val live = Browse.waitForFragment<MatchLiveFragment>(activity).requireView()
        AppHost.waitFor { live.findViewById<View>(R.id.btn_exit).isShown }
        assertEquals("Hub Hana", live.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // A SurfaceView as the container's first child shows that the remote video was put in
        // place.
        assertTrue(live.findViewById<ViewGroup>(R.id.fl_remote_video_view_container).getChildAt(0) is SurfaceView)
    }

    @Test
    fun theFreeTicketLabelOpensTheTicketRules() {
        val activity = MatchSteps.openFind(Browse.signIn(Browse.email("rules"), "Rui").id)
        tap(activity, R.id.tv_free)
        MatchSteps.popup(activity, "Free match tickets")
    }

    @Test
    fun withoutTicketsOrCoinsTheStartOffersVipOrARecharge() {
        MatchSteps.waitingAnchor("Busy Bea")
        val me = Browse.signIn(Browse.email("poor"), "Poor").id
        val activity = MatchSteps.openFind(me)
        AppHost.waitFor { text(activity, R.id.tv_users_num) == "1" }
        tap(activity, R.id.btn_start_match)
        // With no tickets and no coins, the start shows the balance popup and the page stays
        // mainFragment.
        MatchSteps.popup(activity, "Insufficient balance")
        assertEquals(R.id.mainFragment, AppHost.destination(activity))
    }

    @Test
    fun withNoOneWaitingTheUserStaysAndMayStartAgain() {
        val me = Browse.signIn(Browse.email("alone"), "Alone").id
        ApiServer.addCoins(me, 200)
        val activity = MatchSteps.openFind(me)
        AppHost.waitFor { text(activity, R.id.tv_users_num) == "0" }
        tap(activity, R.id.btn_start_match)
        // No anchor is waiting, so the start ends in this toast and the page stays mainFragment.
        AppHost.waitFor { SignInSteps.lastToast() == "No one is free to match now, please try again later" }
        assertEquals(R.id.mainFragment, AppHost.destination(activity))

        // An anchor comes online: the next start matches, and the coins paid for it.
        val anchor = MatchSteps.waitingAnchor("Late Lia")
        Browse.pause()
        tap(activity, R.id.btn_start_match)
        AppHost.waitFor { AppHost.destination(activity) == R.id.matchFragment }
        AppHost.waitFor { MatchSteps.talk(activity).otherUser.value?.id == anchor }
        // 200 coins less one 60-coin match leaves "140".
        assertEquals("140", runBlocking { Browse.api.matchIndex() }.data!!.gold_num)
    }

    @Test
    fun aMatchNoOneAnswersRunsOutAndMatchesAgainUntilTheUserCancels() {
        val mia = MatchSteps.waitingAnchor("Quiet Mia")
        val me = Browse.signIn(Browse.email("patient"), "Pat").id
        ApiServer.addCoins(me, 200)
        val activity = MatchSteps.openFind(me)
        AppHost.waitFor { text(activity, R.id.tv_users_num) == "1" }
        tap(activity, R.id.btn_start_match)
        AppHost.waitFor { AppHost.destination(activity) == R.id.matchFragment }

        // Mia's device: the first invitation is taken back when the wait runs out, and a new match invites her again.
        val signals = mutableListOf<ChannelCommonEvent>()
        // Collects every signal Mia's device gets until two invitations have come, with 40 passed
        // to waitFor for this longer wait.
        AppHost.waitFor(40) { signals += NimServer.takeSignals(MatchSteps.nim(mia)); signals.filterIsInstance<InvitedEvent>().size == 2 }
        // The first cancel comes after the first signal and before the last invitation: invited,
        // taken back, then invited again.
        assertTrue(signals.indexOfFirst { it is CanceledInviteEvent } in 1 until signals.indexOfLast { it is InvitedEvent })
        tap(activity, R.id.iv_cancel)
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        // Each match was paid, and both were missed.
        assertEquals("80", runBlocking { Browse.api.matchIndex() }.data!!.gold_num)
        // The missed list holds Mia's id once, though she was invited twice.
        assertEquals(listOf(mia), runBlocking { Browse.api.matchMissList(1) }.data!!.map { it.user_id })
    }
}
