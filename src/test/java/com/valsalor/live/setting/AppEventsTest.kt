/*
 * Robolectric tests for app-wide events: the upgrade prompt, server alerts, socket messages,
 * reports to the server, analytics events and the region lock. SettingsHost.reset runs before and
 * after each test, disconnecting the socket, logging out and resetting the ApiSettings stub. The
 * stub both sends socket messages to a user and records what the app reports, so most tests
 * trigger an event and then poll the stub or the UI with AppHost.waitFor. Tests that change global
 * state, such as the version system property or YahAdjustTrack.trackName, have it cleared in the
 * After method.
 */
package com.valsalor.live.setting

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CallErrorEvent
import com.valsalor.live.common.bus.LikeState
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.home.Browse
import com.valsalor.live.track.TATrack
import com.valsalor.live.track.YahAdjustTrack
import com.valsalor.live.ui.main.INDEX_HOME
import com.valsalor.live.ui.main.INDEX_MINE
import com.valsalor.live.ui.mine.MineFragment
import com.valsalor.stubs.ApiSettings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The upgrade prompt, the server's popups, the realtime socket, reports and the IP lock. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {

    @Before
    fun clean() = SettingsHost.reset()

    @After
    fun reset() {
        // Cleared so later tests do not see the newer version set by the upgrade test.
        System.clearProperty("api.package.code")
        YahAdjustTrack.trackName = ""
        SettingsHost.reset()
    }

    @Test
    fun theUpgradePromptOpensTheStorePage() {
        // One above the installed code makes the offered version newer; an installed 57 gives 58.
        System.setProperty("api.package.code", (AppUtils.getAppVersionCode() + 1).toString())
        val activity = AppHost.launch()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mb_upgrade) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mb_upgrade).performClick()
        AppHost.idle()
        // The store intent is read from the application's shadow, where Robolectric queues the
        // started activity.
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun homeAlertsShowOnceAndRouteToATab() {
        // The alert set up here takes the user to INDEX_MINE when its image is tapped.
        ApiSettings.addAlert("Me", "2", "4100")
        SettingsHost.signIn("Alerted")
        val activity = SettingsHost.launchMain()
        // The alert shows beside the daily sign-in popup.
        val alert = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<ImageView>(R.id.iv_action) != null } }
        AppHost.waitFor { alert() != null }
        alert()!!.findViewById<ImageView>(R.id.iv_action).performClick()
        AppHost.waitFor { activity.findViewById<ViewPager2>(R.id.view_pager).currentItem == INDEX_MINE }

        // Shown once: the next start of the main screen asks again and gets nothing new.
        val again = SettingsHost.launchMain()
        // The absence of a popup cannot be waited for, so a fixed number of idle passes is given
        // instead.
        repeat(10) { AppHost.idle() }
        assertTrue(alert() == null)
        assertEquals(INDEX_HOME, again.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    private fun connected(activity: MainActivity, me: Int) {
        // send returns whether the stub delivered the message, so the loop retries until the
        // socket is connected and message 10 has gone through.
        AppHost.waitFor { AppSocket.isConnect() && ApiSettings.send(me, 10, null) }
    }

    @Test
    fun theSocketCarriesGoldActionsRecommendationsAndLikes() {
        val anchor = SettingsHost.signIn("Anchor Ann")
        val me = SettingsHost.signIn("Watcher")
        val activity = SettingsHost.launchMain()
        connected(activity, me)

        SettingsHost.openTab(activity, 4)
        // The payload sets the user's gold to 750, which the Mine tab must then show.
        ApiSettings.send(me, 1000, mapOf("user_id" to me.toString(), "gold_num" to 750))
        // The Mine tab's coins (the Find tab, alive beside it, shows coins too).
        val mine = Browse.waitForFragment<MineFragment>(activity).requireView()
        AppHost.waitFor { mine.findViewById<TextView>(R.id.tv_gold).text.toString() == "750" }

        // observeForever needs no lifecycle owner; the captured var holds the latest LikeState
        // posted.
        var like: LikeState? = null
        Bus.likeState().observeForever { like = it }
        ApiSettings.send(me, 41002, null)
        AppHost.waitFor { like?.state == 41002 }

        // The alert is queued first; message 1006 then makes it show as a dialog.
        ApiSettings.addAlert("Wallet", "0", "")
        ApiSettings.send(me, 1006, null)
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_action) != null }
        // Dismissed, so the recommendation check below reads the recommendation's dialog and not
        // this one.
        ShadowDialog.getLatestDialog().dismiss()

        ApiSettings.recommend(me, anchor)
        AppHost.waitFor { "Anchor Ann" in SettingsHost.dialogTexts() }
    }

    @Test
    fun thePushLogsCommandUploadsTheZippedLogs() {
        val me = SettingsHost.signIn("Logger")
        val activity = SettingsHost.launchMain()
        connected(activity, me)
        // The log file is created before message 6000 is sent, so there is something to zip.
        File(ZegoCallLog.getFileParentPath(), "log").apply { mkdirs() }.resolve("call.log").writeText("call started")
        ApiSettings.send(me, 6000, null)
        // Uploads go to the cos.dir property, or to a cos folder under the temp directory.
        val cos = File(System.getProperty("cos.dir", System.getProperty("java.io.tmpdir") + "/cos"))
        // The zip must sit two levels below a directory named by the user id, as in
        // <id>/<dir>/log.zip.
        AppHost.waitFor { cos.walk().any { it.name == "log.zip" && it.parentFile.parentFile.name == me.toString() } }
    }

    @Test
    fun reportsTheInstallSourceCallErrorsAndTheForegroundSwitch() {
        YahAdjustTrack.trackName = "Organic"
        val me = SettingsHost.signIn("Reporter")
        // Activities of earlier tests in this JVM stay started: count only this one as in the foreground.
        val lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // Sets the private foreground counter on the singleton INSTANCE to 0 by reflection.
        lifecycle.getDeclaredField("mForegroundCount").apply { isAccessible = true }
            .setInt(lifecycle.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null), 0)
        // The controller is kept, so the test can drive the activity's lifecycle.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.waitFor { AppHost.destination(controller.get()) == R.id.mainFragment }
        AppHost.waitFor { ApiSettings.reportOf(me, "tracker_name") == "Organic" }
        Bus.reportCallErrorEvent().post(CallErrorEvent(7, "room state error"))
        AppHost.waitFor { ApiSettings.reportOf(me, "call_error") == "7: room state error" }
        // Going to the background reports "2", and coming back reports "1".
        controller.pause().stop()
        AppHost.waitFor { ApiSettings.reportOf(me, "console_switch") == "2" }
        controller.start().resume()
        AppHost.waitFor { ApiSettings.reportOf(me, "console_switch") == "1" }
    }

    @Test
    fun analyticsEventsCarryTheSignedInAccount() {
        val me = SettingsHost.signIn("Tracked")
        val events = TATrack.instance!!.events
        // The event list is shared across the JVM, so only events after this index count.
        val seen = events.size
        SettingsHost.launchMain()
        val login = events.drop(seen).first { it.optString("#event_name") == "login" }
        assertEquals(me.toString(), login.getString("#account_id"))
        assertEquals("auto", login.getJSONObject("properties").getString("login_method"))
        AccountHelper.logout()
        assertEquals(me.toString(), events.last { it.optString("#event_name") == "logout" }.getString("#account_id"))
        // After logout, a login event sent without a signed-in account carries no #account_id.
        TATrack.accountLogin("email")
        assertFalse(events.last().has("#account_id"))
    }

    @Test
    fun aLockedRegionShowsTheLockAndLeaves() {
        // The stub is set to lock region "US", and the launch below must show the lock dialog.
        ApiSettings.lockRegion("US", true)
        val activity = AppHost.launch()
        AppHost.waitFor { "Service is not available in your region" in SettingsHost.dialogTexts() }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText("OK").performClick()
        // Tapping OK finishes the activity.
        assertTrue(activity.isFinishing)
    }

    /**
     * Android matches views whose text contains the string, ignoring case; first() throws if none
     * match.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }
}
