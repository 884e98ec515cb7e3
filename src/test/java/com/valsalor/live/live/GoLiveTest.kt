/*
 * Robolectric tests of an anchor going live from SettingLiveActivity. goLiveScreen creates the
 * anchor, signs it in on this phone and builds the setup screen through an ActivityController. It
 * keeps that controller in a field so a test can recreate the screen later. Taps go through click,
 * which first pauses past the app's tap guard. A separate viewer, signed up by raw API calls with
 * its own token, checks from outside what the room list shows, then joins and is kicked out. The
 * LiveRooms rule ends rooms, IM and the sign-in after each test.
 */
package com.valsalor.live.live

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.group.SettingLiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GoLiveTest {

    @get:Rule
    val rooms = LiveRooms()

    /**
     * Set only by goLiveScreen, so that must run before controller.recreate is used.
     */
    private lateinit var controller: ActivityController<SettingLiveActivity>

    /** The anchor signs in on this phone and opens the go-live screen by its intent, as the host does. */
    private fun goLiveScreen(name: String): SettingLiveActivity {
        val email = Browse.email(name)
        Browse.anchor(name, email = email)
        Browse.signIn(email)
        val main = Browse.mainScreen()
        controller = Robolectric.buildActivity(SettingLiveActivity::class.java, Intent(main, SettingLiveActivity::class.java))
        val screen = controller.setup().get()
        // The title is filled in after the screen starts, for example "Ivy's live" for Ivy. The
        // wait also shows that the screen has loaded the anchor's data.
        AppHost.waitFor { screen.findViewById<EditText>(R.id.ed_title).text.toString() == "$name's live" }
        return screen
    }

    private fun click(screen: SettingLiveActivity, id: Int) {
        Browse.pause()
        screen.findViewById<View>(id).performClick()
    }

    @Test
    fun anAnchorGoesLiveInAPaidRoomKicksAViewerOutAndStops() {
        // The viewer signs up before the anchor signs in on this phone. Only its token is used for
        // the list, join and rejoin calls.
        val (viewer, viewerToken) = LiveKit.user("Vic")
        val screen = goLiveScreen("Ivy")
        assertEquals(4, screen.findViewById<RadioGroup>(R.id.rd_theme).childCount)
        screen.findViewById<EditText>(R.id.ed_title).setText("Ivy at home")
        // Marks the room as paid. The list then reports "10" as its price.
        click(screen, R.id.cb_pay)
        click(screen, R.id.btn_live)
        // clearFrame being shown is how the test tells that the live screen has replaced the setup
        // form.
        AppHost.waitFor { screen.findViewById<View>(R.id.clearFrame).isShown }
        assertEquals("Ivy", screen.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // The room is listed, with its first ticket price; a viewer comes in and is shown to the anchor.
        val room = LiveKit.post(viewerToken, "api/v1/liveroom/list")["data"].asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals("Ivy at home", room["name"].asString)
        assertEquals("10", room["price"].asString)
        val liveNum = room["live_num"].asString
        // The viewer joins over the API, so the anchor's screen must update its audience count to
        // 1 by itself.
        LiveKit.post(viewerToken, "api/v1/liveroom/login", "live_num" to liveNum)
        AppHost.waitFor { screen.findViewById<TextView>(R.id.tv_user_total)?.text?.toString() == "1" }
        // The anchor kicks the viewer out from the audience: the viewer can't come back this live.
        click(screen, R.id.rank_click_cover)
        Browse.pause()
        Browse.row(Browse.waitForText({ screen.window.decorView }, "Vic")).performClick()
        Browse.pause()
        Browse.waitForPopupText("Kick out").performClick()
        Browse.pause()
        // The confirm button is searched in every shown popup. firstNotNullOf throws if none has
        // one.
        Browse.popups().firstNotNullOf { it.findViewById<View>(R.id.btn_commit) }.performClick()
        AppHost.waitFor { LiveKit.members(liveNum) == 0 }
        // A new join by the kicked viewer is refused with this message while the live lasts.
        assertEquals("You were removed from this live room",
            LiveKit.post(viewerToken, "api/v1/liveroom/login", "live_num" to liveNum)["msg"].asString)
        // The anchor ends the live: the room leaves the list, and the live's profit is counted.
        click(screen, R.id.iv_cancel)
        Browse.pause()
        Browse.waitForPopupText("End").performClick()
        // Ending the live finishes the activity. After that the list is empty and the profit
        // counts one visitor, the kicked viewer.
        AppHost.waitFor { screen.isFinishing }
        assertTrue(LiveKit.post(viewerToken, "api/v1/liveroom/list")["data"].asJsonObject["list"].asJsonArray.isEmpty)
        runBlocking { assertEquals(1, Browse.api.liveRoomProfit(liveNum).data.max_visitors) }
        assertTrue(viewer > 0)
    }

    @Test
    fun anAnchorRenamesTheOpenRoom() {
        val (_, viewerToken) = LiveKit.user("Vic")
        val screen = goLiveScreen("Eve")
        click(screen, R.id.btn_live)
        AppHost.waitFor { screen.findViewById<View>(R.id.clearFrame).isShown }
        click(screen, R.id.iv_author_func)
        Browse.pause()
        Browse.row(Browse.waitForPopupText("Title")).performClick()
        Browse.pause()
        // Searches only the popups, since the setup screen has its own ed_title. It must be
        // prefilled with the current title, "Eve's live".
        val edit = Browse.popups().firstNotNullOf { it.findViewById<EditText>(R.id.ed_title) }
        assertEquals("Eve's live", edit.text.toString())
        edit.setText("Eve sings")
        Browse.popups().firstNotNullOf { it.findViewById<View>(R.id.btn_save) }.performClick()
        // The save popup has closed once no shown popup holds btn_save.
        AppHost.waitFor { Browse.popups().none { it.findViewById<View>(R.id.btn_save) != null } }
        val room = LiveKit.post(viewerToken, "api/v1/liveroom/list")["data"].asJsonObject["list"].asJsonArray.single()
        assertEquals("Eve sings", room.asJsonObject["name"].asString)
        // Turned while the dialog shows, the screen comes back without it (its room and callback are gone).
        click(screen, R.id.iv_author_func)
        Browse.pause()
        Browse.row(Browse.waitForPopupText("Title")).performClick()
        Browse.pause()
        // Recreates the screen with the title popup open. After idling, no save popup may come
        // back.
        controller.recreate()
        AppHost.idle()
        assertTrue(Browse.popups().none { it.findViewById<View>(R.id.btn_save) != null })
    }

    @Test
    fun theSetupRefusesAnEmptyTitle() {
        val screen = goLiveScreen("Zoe")
        // A title of only spaces is refused like an empty one.
        screen.findViewById<EditText>(R.id.ed_title).setText("  ")
        click(screen, R.id.btn_live)
        AppHost.waitFor { com.valsalor.live.signin.SignInSteps.lastToast() == "Please enter a title" }
        // The form stays up: the live screen never shows.
        assertTrue(!screen.findViewById<View>(R.id.clearFrame).isShown)
        AccountHelper.logout()
    }
}
