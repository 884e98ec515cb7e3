/*
 * Robolectric tests that sign users and anchors in against the stub API server, open the home
 * screen and check what its pages list. They do this by reading anchor names straight from each
 * HomeHotFragment's adapter or by searching shown views for their text. Lists load in the
 * background, so every check on the screen polls with AppHost.waitFor instead of reading once. A
 * few checks call the API directly to test how the lists are filtered. Each test signs in with a
 * fresh email, and the @After logout leaves the next test signed out.
 */
package com.valsalor.live.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.home.hot.HomeHotFragment
import com.valsalor.live.ui.home.hot.HotAnchorAdapter
import com.valsalor.live.ui.home.user.HomeUserFragment
import com.valsalor.live.ui.web.WebActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun logOut() = AccountHelper.logout()

    /**
     * Takes the names from the page's HotAnchorAdapter, skipping the adapter's first entry, so
     * only later entries are compared. Names can be null. The cast fails if the list holds any
     * other adapter.
     */
    private fun names(page: HomeHotFragment): List<String?> =
        (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as HotAnchorAdapter)
            .anchors.drop(1).map { it.nick_name }

    /**
     * The pager can hold several HomeHotFragment pages, so the page is picked by its "type"
     * argument, and only once its view exists. first throws if no such page is there yet.
     */
    private fun page(home: HomeFragment, type: Int): HomeHotFragment =
        home.childFragmentManager.fragments.filterIsInstance<HomeHotFragment>()
            .first { it.arguments?.getInt("type") == type && it.view != null }

    @Test
    fun aUserBrowsesTheHotNewAndFollowedAnchors() {
        val anna = Browse.anchor("Hot Anna")
        Browse.anchor("New Nina")
        Browse.signIn(Browse.email("browser"))
        // The follow happens before the main screen opens, so the Follow page's first load already
        // includes it.
        runBlocking { Browse.api.attentionUser(anna) }
        val activity = Browse.mainScreen()
        val home = Browse.waitForFragment<HomeFragment>(activity)

        AppHost.waitFor { names(page(home, HomeHotFragment.HOT)).containsAll(listOf("Hot Anna", "New Nina")) }
        Browse.textView(home.requireView(), "New")!!.performClick()
        // Tapping the "New" tab must move the pager to its second page, index 1.
        assertEquals(1, home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        AppHost.waitFor { names(page(home, HomeHotFragment.NEW)).containsAll(listOf("Hot Anna", "New Nina")) }
        // The newest anchor first.
        val new = names(page(home, HomeHotFragment.NEW))
        // Nina is created after Anna. Both are present by the wait above, so neither indexOf is
        // -1.
        assertTrue(new.indexOf("New Nina") < new.indexOf("Hot Anna"))
        Browse.textView(home.requireView(), "Follow")!!.performClick()
        // Exact equality: only the followed anchor, not Nina, may appear on Follow.
        AppHost.waitFor { names(page(home, HomeHotFragment.FOLLOW)) == listOf("Hot Anna") }
    }

    @Test
    fun aBannerTapOpensItsPage() {
        Browse.signIn(Browse.email("banner"))
        val activity = Browse.mainScreen()
        val home = Browse.waitForFragment<HomeFragment>(activity)
        var banner: Banner<*, *>? = null
        AppHost.waitFor {
            banner = page(home, HomeHotFragment.HOT).view?.findViewById(R.id.banner)
            // Both the visibility and a non-zero real count are required, because the banner view
            // exists before its data arrives.
            banner?.visibility == View.VISIBLE && (banner!!.adapter?.realCount ?: 0) > 0
        }
        // Only the banners in use, in their order: the web page first.
        assertEquals(2, banner!!.adapter.realCount)
        // The banner turns by itself: stop on the first one and tap it.
        banner!!.stop()
        // false jumps without a scroll animation, so the holder at position 1 can be laid out
        // without waiting for a scroll.
        banner!!.setCurrentItem(1, false)
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        val pages = banner!!.viewPager2.getChildAt(0) as RecyclerView
        AppHost.waitFor { pages.findViewHolderForAdapterPosition(1) != null }
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The page opens in the web page screen (WebTools).
        AppHost.waitFor { shadowOf(activity).nextStartedActivity?.component?.className == WebActivity::class.java.name }
    }

    @Test
    fun anAnchorSeesTheUsersInsteadOfNewAndFollowed() {
        val email = Browse.email("anchor.anna")
        Browse.anchor("Anchor Anna", email = email)
        // A plain user, so the anchor's user list has someone to show. The account is signed out
        // again before the anchor signs in.
        Browse.signIn(Browse.email("listed"), "Listed User")
        AccountHelper.logout()
        Browse.signIn(email)
        val activity = Browse.mainScreen()
        val home = Browse.waitForFragment<HomeFragment>(activity)
        // For an anchor the tab row shows "User" and has no "New" tab.
        assertTrue(Browse.textView(home.requireView(), "User") != null)
        assertTrue(Browse.textView(home.requireView(), "New") == null)
        // The pager is set directly. The user page then gets its view later, so both steps below
        // poll.
        home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val users = Browse.waitForFragment<HomeUserFragment>(activity)
        Browse.waitForText({ users.view }, "Listed User")
    }

    @Test
    fun listsLeaveOutBlockedAnchorsAndOtherAreas() {
        val blocked = Browse.anchor("Blocked Bea", "US")
        Browse.anchor("Indian Isha", "IN")
        Browse.signIn(Browse.email("areas"))
        runBlocking {
            Browse.api.blockUser(blocked)
            val india = Browse.api.getHomeAnchorListNew(1, 100, "IN").data!!.list.map { it.nick_name }
            assertTrue("Indian Isha" in india)
            // Isha is in India, so the IN list must hold her but not the blocked US anchor, nor an
            // anchor named Hot Anna that another test creates in the US.
            assertFalse(india.any { it == "Blocked Bea" || it == "Hot Anna" })
            // With "1" as the area argument, Isha from another area is listed, but the blocked
            // anchor is still left out.
            val all = Browse.api.getHomeAnchorListNew(1, 100, "1").data!!.list.map { it.nick_name }
            assertTrue("Indian Isha" in all)
            assertFalse("Blocked Bea" in all)
            Browse.api.unBlockUser(blocked)
            // Unblocking brings Bea back, checked here on the Na list.
            assertTrue("Blocked Bea" in Browse.api.getHomeAnchorListNa(1, 100).data!!.list.map { it.nick_name })
        }
    }
}
