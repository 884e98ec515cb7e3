/*
 * Robolectric tests cover another user's profile page, opened from the Home tab's hot list. They
 * check following and unfollowing, blocking, a report that needs a reason, and unlocking a private
 * photo with and without enough coins. Each test makes an anchor through Browse, signs in as a new
 * user and opens the profile with the top-level openProfile, which scrolls the hot list to the
 * named anchor and taps its row. The outcome is then checked on the screens and through
 * Browse.api. The photo preview is built by hand from the intent the profile starts, because
 * Robolectric records started activities without launching them.
 */
package com.valsalor.live.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.popup.preview.PreviewActivity
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.home.hot.HomeHotFragment
import com.valsalor.live.ui.home.hot.HotAnchorAdapter
import com.valsalor.live.ui.mine.PeopleIndexFragment
import com.valsalor.stubs.ApiServer
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeopleIndexTest {

    @After
    fun logOut() = AccountHelper.logout()

    // The preview's double-tap guard keeps the time of the last tap, which the clock of a new test
    // has not reached.
    @Before
    fun forgetLastTap() {
        // Zero lies before any time the test clock gives, so the first tap of a test is never
        // taken for a double tap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    /**
     * Returns the anchor's user id, which the block and photo tests use to check the server's
     * state.
     */
    private fun anchor(name: String) = Browse.anchor(name)


    private fun menu(profile: PeopleIndexFragment, item: String) {
        // The pause keeps this tap apart from the last one; the edit button then opens a menu
        // popup, and the item with the given text is tapped.
        Browse.pause()
        profile.requireView().findViewById<View>(R.id.btn_edit).performClick()
        Browse.waitForPopupText(item).performClick()
    }

    @Test
    fun aUserFollowsAndUnfollowsAnAnchor() {
        anchor("Fay Follow")
        Browse.signIn(Browse.email("follower"))
        val activity = Browse.mainScreen()
        val profile = openProfile(activity, "Fay Follow")
        // The same button flips between Follow and Unfollow as the server answers each tap.
        val button = profile.requireView().findViewById<TextView>(R.id.floating_button)
        assertEquals("Follow", button.text.toString())
        button.performClick()
        AppHost.waitFor { button.text.toString() == "Unfollow" }
        // Without the pause, the second tap could be ignored as a double tap and the text would
        // stay Unfollow.
        Browse.pause()
        button.performClick()
        AppHost.waitFor { button.text.toString() == "Follow" }
    }

    @Test
    fun blockingLeavesTheProfileAndUnblockingStays() {
        val id = anchor("Bo Block")
        Browse.signIn(Browse.email("blocker"))
        val activity = Browse.mainScreen()
        menu(openProfile(activity, "Bo Block"), "Block")
        // Blocking leaves the profile for the main screen; the server then leaves the anchor out
        // of the first 100 home anchors and reports is_block as 1.
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        runBlocking {
            assertFalse(Browse.api.getHomeAnchorListNa(1, 100).data!!.list.any { it.user_id == id })
            assertEquals(1, Browse.api.getOtherUserDetailInfo(id).data!!.is_block)
        }
    }

    @Test
    fun aReportNeedsAReason() {
        anchor("Rita Report")
        Browse.signIn(Browse.email("reporter"))
        val activity = Browse.mainScreen()
        menu(openProfile(activity, "Rita Report"), "Report")
        // A lambda, so each call looks up the popup showing at that moment instead of holding one
        // found earlier.
        val popup = { Browse.popup() }
        Browse.waitForPopupText("Fraud")
        // No reason picked: the popup stays and nothing is sent.
        popup()!!.findViewById<View>(R.id.mb_submit).performClick()
        AppHost.idle()
        assertTrue(popup()!!.findViewById<View>(R.id.mb_submit).isShown)
        // Browse.row finds the row that holds the Fraud text, and tapping it picks that reason.
        Browse.row(Browse.textView(popup()!!, "Fraud")!!).performClick()
        Browse.pause()
        popup()!!.findViewById<View>(R.id.mb_submit).performClick()
        // Sent: the popup closes.
        AppHost.waitFor { Browse.popups().none { it.findViewById<View>(R.id.mb_submit) != null } }
        runBlocking {
            val id = Browse.api.getHomeAnchorListNa(1, 100).data!!.list.first { it.nick_name == "Rita Report" }.user_id
            // The server accepts reason code 2 and refuses the unknown code 99.
            assertTrue(Browse.api.complaintOtherUser(id, 2, "").isSuccess)
            assertFalse(Browse.api.complaintOtherUser(id, 99, "no such reason").isSuccess)
        }
    }

    @Test
    fun aUserUnlocksAPrivatePhotoWithCoins() {
        val id = anchor("Pia Photo")
        val me = Browse.signIn(Browse.email("photo.buyer"))
        // 60 coins, and the check below expects 10 left, so one unlock costs 50.
        ApiServer.addCoins(me.id, 60)
        val activity = Browse.mainScreen()
        val profile = openProfile(activity, "Pia Photo")
        val preview = openPreview(activity, profile)
        unlockPage(preview, 1)
        AppHost.waitFor { !lockShown(preview, 1) }
        runBlocking {
            assertEquals(10, Browse.api.getUserInfo().data!!.gold_num_int)
            // Bought once: seen again without paying.
            assertEquals(1, Browse.api.getOtherUserDetailInfo(id).data!!.user_photo[1].photo_is_lock)
        }
    }

    @Test
    fun aUserShortOfCoinsKeepsThePhotoLockedAndIsOfferedARecharge() {
        // No coins are added, so the unlock can't be paid: the recharge popup opens and page 1
        // keeps its lock.
        anchor("Poe Poor")
        Browse.signIn(Browse.email("short"))
        val activity = Browse.mainScreen()
        val preview = openPreview(activity, openProfile(activity, "Poe Poor"))
        unlockPage(preview, 1)
        AppHost.waitFor { Browse.popups().any { it.findViewById<View>(R.id.rv_recharge) != null } }
        assertTrue(lockShown(preview, 1))
    }

    private fun openPreview(activity: MainActivity, profile: PeopleIndexFragment): PreviewActivity {
        val banner = profile.requireView().findViewById<Banner<*, *>>(R.id.banner)
        // Two banner pages are expected: page 0, which opens the preview, and page 1, whose lock
        // the tests tap.
        AppHost.waitFor { (banner.adapter?.realCount ?: 0) == 2 }
        // ViewPager2 keeps its pages in a RecyclerView at child 0, and that list's first child is
        // the page on show.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        AppHost.waitFor { pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        // Robolectric records the intent without starting the activity, so the test checks the
        // target class and builds PreviewActivity from that intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
    }

    private fun page(preview: PreviewActivity, index: Int): View? {
        val pager = preview.findViewById<ViewPager2>(R.id.iv_photo)
        // Null while the page is not bound yet; callers wait until it is not null.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)?.itemView
    }

    private fun lockShown(preview: PreviewActivity, index: Int) =
        page(preview, index)!!.findViewById<View>(R.id.ll_locked).visibility == View.VISIBLE

    private fun unlockPage(preview: PreviewActivity, index: Int) {
        // Jumping without animation binds the page at once, with no scroll to wait out.
        preview.findViewById<ViewPager2>(R.id.iv_photo).setCurrentItem(index, false)
        AppHost.waitFor { page(preview, index) != null }
        assertTrue(lockShown(preview, index))
        page(preview, index)!!.findViewById<View>(R.id.ll_locked).performClick()
        // Tapping the lock opens a confirmation popup; btn_commit confirms the payment, and the
        // result then depends on the user's coins.
        Browse.popup()!!.findViewById<View>(R.id.btn_commit).performClick()
    }
}

/** Taps the anchor named [name] in the Home tab's hot list and waits for the profile. */
fun openProfile(activity: MainActivity, name: String): PeopleIndexFragment {
    val home = Browse.waitForFragment<HomeFragment>(activity)
    // The first hot-list child fragment of the Home tab holds the list of anchors.
    val hot = home.childFragmentManager.fragments.filterIsInstance<HomeHotFragment>().first()
    val list = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    val adapter = list.adapter as HotAnchorAdapter
    // The list loads asynchronously, so the test waits until the named anchor is in the adapter's
    // data.
    AppHost.waitFor { adapter.anchors.any { it.nick_name == name } }
    val position = adapter.anchors.indexOfFirst { it.nick_name == name }
    // A row gets a view holder only once it is laid out, so the list scrolls to it before the tap.
    list.scrollToPosition(position)
    AppHost.waitFor { list.findViewHolderForAdapterPosition(position) != null }
    // The pause keeps the row tap from counting as a double tap.
    Browse.pause()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    AppHost.waitFor { AppHost.destination(activity) == R.id.peopleIndexFragment }
    val profile = Browse.waitForScreen<PeopleIndexFragment>(activity)
    // The profile loads its data after navigation; waiting for the name means the returned page
    // shows this anchor.
    AppHost.waitFor { profile.view?.findViewById<TextView>(R.id.nick_name)?.text?.toString() == name }
    return profile
}

