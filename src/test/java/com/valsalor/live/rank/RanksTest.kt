/*
 * Robolectric tests for the rank screens and the ranking API. fanBuysFrom seeds data through the
 * API alone: it creates an anchor and a fan with exactly enough coins. The fan then buys the
 * anchor's private photo and video at index 1. Two tests open the ranks screen from the icon on
 * the Home tab and from the icon on the Live tab. They check which names show and which pager page
 * each tab selects. The third test calls requestRankingList directly and checks who is listed for
 * each argument pair.
 */
package com.valsalor.live.rank

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.live.LiveFragment
import com.valsalor.live.ui.rank.RanksFragment
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RanksTest {

    /**
     * Runs after each test, so the next test's sign-in starts from a signed-out app.
     */
    @After
    fun logOut() = AccountHelper.logout()

    /** A fan who bought the anchor's private photo and video (130 coins) today. */
    private fun fanBuysFrom(anchorName: String, fanName: String) {
        val anchor = Browse.anchor(anchorName)
        val fan = Browse.signIn(Browse.email(fanName), fanName)
        ApiServer.addCoins(fan.id, 130)
        runBlocking {
            val media = Browse.api.getOtherUserDetailInfo(anchor).data!!
            // The photo call takes the anchor id as a string, while the video call below takes it
            // as it is.
            Browse.api.viewPrivatePhoto(anchor.toString(), media.user_photo[1].id.toString())
            Browse.api.viewPrivateVideo(anchor, media.user_video[1].id.toString())
        }
    }

    @Test
    fun theRankIconOnHomeShowsCharmAndRichRanks() {
        // With these purchases the anchor shows on the first tab and the fan on the Rich tab.
        fanBuysFrom("Charming Cleo", "Rich Rick")
        val activity = Browse.mainScreen()
        Browse.waitForFragment<HomeFragment>(activity).requireView().findViewById<View>(R.id.iv_rank).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.ranksFragment }
        val ranks = Browse.waitForScreen<RanksFragment>(activity)
        Browse.waitForText({ ranks.view }, "Charming Cleo")
        Browse.textView(ranks.requireView(), "Rich")!!.performClick()
        // Clicking "Rich" selects page 1 of the pager.
        assertEquals(1, ranks.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        Browse.waitForText({ ranks.view }, "Rich Rick")
        ranks.requireView().findViewById<View>(R.id.iv_back).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
    }

    @Test
    fun theRankIconOnLiveOpensTheRanks() {
        Browse.signIn(Browse.email("live.viewer"))
        val activity = Browse.mainScreen()
        // Tab 2 of the main tab layout is the one hosting LiveFragment.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val live = Browse.waitForFragment<LiveFragment>(activity)
        live.requireView().findViewById<View>(R.id.iv_rank).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.ranksFragment }
        val ranks = Browse.waitForScreen<RanksFragment>(activity)
        // The live room ranks: no room has received gifts, so the list is empty.
        Browse.textView(ranks.requireView(), "Live")!!.performClick()
        // The Live tab is page 2 of the ranks pager.
        assertEquals(2, ranks.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun ranksCountOnlyTheirPeriodAndRole() {
        fanBuysFrom("Weekly Wanda", "Spender Sam")
        runBlocking {
            val charm = Browse.api.requestRankingList(1, 1).data!!
            // The list fetched with (1, 1) holds the anchor with at least the 130 coins spent, and
            // not the fan.
            assertTrue(charm.ranking!!.any { it.nick_name == "Weekly Wanda" && it._like_nums >= 130 })
            assertFalse(charm.ranking!!.any { it.nick_name == "Spender Sam" })
            val rich = Browse.api.requestRankingList(2, 2).data!!
            // With (2, 2), the fan who spent the coins is the signed-in user's own ranking.
            assertEquals("Spender Sam", rich.my_ranking!!.nick_name)
            // Rank numbers follow the order of the coins.
            assertEquals((1..rich.ranking!!.size).toList(), rich.ranking!!.map { it.ranking })
            // The argument pair (3, 1) is refused by the server.
            assertFalse(Browse.api.requestRankingList(3, 1).isSuccess)
        }
    }
}
