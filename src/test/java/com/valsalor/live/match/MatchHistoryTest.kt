/*
 * Checks the match history of a user who isn't VIP. Through the API, one match pairs with Ann and
 * is hung up, and a second pairs with Bea and is cancelled. The paired list must then show Ann
 * under a cover, and the missed list must show Bea but not Ann. page finds a history list by its
 * type, 0 for paired and 1 for missed. The test ends by recreating the activity and checking that
 * both list types come back.
 */
package com.valsalor.live.match

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.netease.nimlib.sdk.NimServer
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.find.FindHistoryListFragment
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MatchHistoryTest {

    @After
    fun signOut() = MatchSteps.signOut()

    /** The view of the paired (0) or missed (1) list. */
    private fun page(activity: MainActivity, type: Int): View? = Browse.fragments(activity.supportFragmentManager)
        .filterIsInstance<FindHistoryListFragment>().firstOrNull { it.type == type }?.view

    @Test
    fun theHistoryListsPairedAndMissedMatchesUnderACoverForAUserWhoIsNotVip() {
        val ann = MatchSteps.waitingAnchor("Paired Ann")
        val me = Browse.signIn(Browse.email("history"), "Hugo").id
        ApiServer.addCoins(me, 200)
        runBlocking {
            // The paired match runs through the API: the match, Hugo liking Ann, then the hang-up.
            val paired = Browse.api.matchTo("r1", me, 0, 0).data!!
            Browse.api.matchILike(paired.call_id!!, ann)
            Browse.api.matchHangup(paired.call_id!!, me, 0, 0, 200)
        }
        // With Ann offline, Bea is the anchor waiting for the second match, which is cancelled.
        NimServer.setOnline(MatchSteps.nim(ann), false)
        MatchSteps.waitingAnchor("Missed Bea")
        runBlocking { Browse.api.matchCancel(Browse.api.matchTo("r2", me, 0, 0).data!!.call_id!!, me, 0, 0, 200) }

        val activity = MatchSteps.openFind(me)
        MatchSteps.tap(activity, R.id.iv_history)
        AppHost.waitFor { AppHost.destination(activity) == R.id.findHistoryFragment }
        Browse.waitForText({ page(activity, 0) }, "Paired Ann")
        // fl_cover becomes visible over the paired list for this non-VIP user.
        AppHost.waitFor { page(activity, 0)!!.findViewById<View>(R.id.fl_cover).visibility == View.VISIBLE }

        Browse.textView(activity.window.decorView, "Missed")!!.performClick()
        AppHost.waitFor { activity.findViewById<ViewPager2>(R.id.viewpager2).currentItem == 1 }
        Browse.waitForText({ page(activity, 1) }, "Missed Bea")
        // The missed list must not carry Ann.
        assertEquals(null, Browse.textView(page(activity, 1)!!, "Paired Ann"))

        // The screen is made again (turned, say): both pages come back, each of its own kind.
        ShadowChoreographer.setPaused(false) // (the Find tab's endless rings are off screen)
        AppHost.idle()
        val again = AppHost.recreate()
        // Each restored list keeps its own type, so the set is {0, 1} and not one type twice.
        assertEquals(setOf(0, 1), Browse.fragments(again.supportFragmentManager)
            .filterIsInstance<FindHistoryListFragment>().map { it.type }.toSet())
    }
}
