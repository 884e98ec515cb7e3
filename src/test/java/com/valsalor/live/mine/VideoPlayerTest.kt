/*
 * Robolectric tests for the anchor's video player, each run as a freshly signed-in viewer. The
 * player helper walks from the anchor's profile through the video list to the tapped video and
 * returns the player fragment. The item helper then reaches the page for one position inside the
 * player's ViewPager2. Each test polls with AppHost.waitFor before it reads a view, because lists
 * and pages bind asynchronously. Coin and VIP effects are checked against the server through
 * Browse.api.
 */
package com.valsalor.live.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.call.CallSteps
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.mine.VideoInfoFragment
import com.valsalor.live.ui.mine.VideoPlayerManageFragment
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    /**
     * Runs after each test, so the next test's sign-in starts from a signed-out app.
     */
    @After
    fun logOut() = AccountHelper.logout()

    /** Opens the anchor's profile, its video page, and plays the video at [position]. */
    private fun player(activity: MainActivity, name: String, position: Int): VideoPlayerManageFragment {
        val profile = openProfile(activity, name)
        Browse.textView(profile.requireView(), "Videos")!!.performClick()
        val videos = Browse.waitForFragment<VideoInfoFragment>(activity).requireView()
            .findViewById<RecyclerView>(R.id.rv_video)
        // findViewHolderForAdapterPosition returns null until the row at that position has been
        // laid out, so the click waits for it.
        AppHost.waitFor { videos.findViewHolderForAdapterPosition(position) != null }
        videos.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_video_cover).performClick()
        // The navigation destination is checked first, so the player fragment is only looked up
        // once navigation has reached it.
        AppHost.waitFor { AppHost.destination(activity) == R.id.videoPlayerManageFragment }
        return Browse.waitForScreen<VideoPlayerManageFragment>(activity)
    }

    /**
     * Returns null while the player has no view or the pager has not yet bound that page, which
     * lets callers poll it inside waitFor.
     */
    private fun item(player: VideoPlayerManageFragment, position: Int): View? {
        val pager = player.view?.findViewById<ViewPager2>(R.id.vp_video) ?: return null
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun aUserLikesAndUnlikesAVideo() {
        Browse.anchor("Vera Video")
        Browse.signIn(Browse.email("liker"))
        val activity = Browse.mainScreen()
        val player = player(activity, "Vera Video", 0)
        AppHost.waitFor { item(player, 0) != null }
        // A lambda rather than a value, so each check reads the page's current text after
        // rebinding.
        val likes = { item(player, 0)!!.findViewById<TextView>(R.id.tv_zan).text.toString() }
        assertEquals("0", likes())
        item(player, 0)!!.findViewById<View>(R.id.ll_zan).performClick()
        // The second click is only sent once ll_zan is enabled again, so it does not land on a
        // disabled view.
        AppHost.waitFor { likes() == "1" && item(player, 0)!!.findViewById<View>(R.id.ll_zan).isEnabled }
        item(player, 0)!!.findViewById<View>(R.id.ll_zan).performClick()
        AppHost.waitFor { likes() == "0" }
    }

    @Test
    fun aUserUnlocksAPrivateVideoWithCoins() {
        val anchor = Browse.anchor("Val Private")
        val me = Browse.signIn(Browse.email("video.buyer"))
        // The buyer starts with 100 coins; the assert below expects 20 afterwards, so the unlock
        // costs 100 − 20 = 80 coins.
        ApiServer.addCoins(me.id, 100)
        val activity = Browse.mainScreen()
        val player = player(activity, "Val Private", 1)
        AppHost.waitFor { item(player, 1) != null }
        val locked = { item(player, 1)!!.findViewById<View>(R.id.ll_locked).visibility == View.VISIBLE }
        assertTrue(locked())
        item(player, 1)!!.findViewById<View>(R.id.tv_locked).performClick()
        // The unlock asks for confirmation in a popup; the coins are spent only after its commit
        // button.
        Browse.popup()!!.findViewById<View>(R.id.btn_commit).performClick()
        AppHost.waitFor { !locked() }
        runBlocking {
            assertEquals(20, Browse.api.getUserInfo().data!!.gold_num_int)
            // After buying, the anchor's video at index 1 carries a non-empty URL for this viewer.
            assertTrue(Browse.api.getOtherUserDetailInfo(anchor).data!!.user_video[1].video_url.isNotEmpty())
        }
    }

    @Test
    fun aVipUserWatchesAPrivateVideoWithoutPaying() {
        Browse.anchor("Vic Vip")
        val me = Browse.signIn(Browse.email("vip.viewer"))
        CallSteps.vip(me)
        val activity = Browse.mainScreen()
        // Coins are read before the player opens, so the equality at the end shows the VIP unlock
        // charged nothing.
        val coins = runBlocking { Browse.api.getUserInfo().data!!.gold_num_int }
        val player = player(activity, "Vic Vip", 1)
        AppHost.waitFor { item(player, 1) != null }
        // Unlike the coin case, no confirmation popup is clicked: the lock goes away after this
        // tap alone.
        item(player, 1)!!.findViewById<View>(R.id.tv_locked).performClick()
        AppHost.waitFor { item(player, 1)!!.findViewById<View>(R.id.ll_locked).visibility != View.VISIBLE }
        runBlocking { assertEquals(coins, Browse.api.getUserInfo().data!!.gold_num_int) }
    }
}
