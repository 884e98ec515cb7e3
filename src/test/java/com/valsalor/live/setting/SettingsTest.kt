/*
 * Drives the settings screen of a signed-in user through Robolectric. It seeds the cache
 * directory, clears it from the settings row, flips the translation switch and opens the terms and
 * permission pages. Each page is reached by clicking its row and waiting for the navigation
 * destination to change, so the steps must run in this order on one activity.
 */
package com.valsalor.live.setting

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import androidx.navigation.fragment.NavHostFragment
import com.valsalor.live.ui.web.WebFragmentArgs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Resetting both before and after keeps state left by an earlier test out of this one, and
     * keeps this one's state out of the next.
     */
    @Before
    fun clean() = SettingsHost.reset()

    @After
    fun reset() = SettingsHost.reset()

    @Test
    fun settingsShowTheTermsClearTheCacheAndKeepTheTranslateSwitch() {
        SettingsHost.signIn("Setter")
        val activity = SettingsHost.launchMain()
        // A 4096-byte file in a subdirectory gives the cache a nonzero size, so the shown size
        // must change once the cache is cleared.
        File(activity.cacheDir, "old-images").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(4096))
        SettingsHost.openSettings(activity)

        val before = SettingsHost.text(activity, R.id.tv_cache)
        activity.findViewById<android.view.View>(R.id.ll_cache).performClick()
        val after = SettingsHost.text(activity, R.id.tv_cache)
        assertNotEquals(before, after)
        assertFalse(File(activity.cacheDir, "old-images").exists())

        val switch = activity.findViewById<SwitchCompat>(R.id.switch_translate)
        // The click waits until the feedback row is shown, that is, until the settings screen is
        // laid out.
        AppHost.waitFor { activity.findViewById<TextView>(R.id.tv_feedback).isShown }
        switch.performClick()
        // Whatever state the click leaves, the stored preference must match it.
        assertEquals(switch.isChecked, AccountHelper.autoTranslation)

        activity.findViewById<TextView>(R.id.tv_user_policy).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.webFragment }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The web page receives its path as a navigation argument, which is read back here from
        // the current back stack entry.
        val page = WebFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(true, page.path.endsWith("static/protocol.html"))
        nav.navigateUp()
        AppHost.waitFor { AppHost.destination(activity) == R.id.settingFragment }

        activity.findViewById<TextView>(R.id.tv_permission).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.permissionFragment }
    }
}
