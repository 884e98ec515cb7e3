/*
 * Robolectric tests for the feedback screen. openFeedback goes from the main screen through
 * Settings to the feedback screen and waits for its three types to load. The submit test picks a
 * type, enters text and an email, and adds a picture through the picker's result listener. It then
 * checks what the ApiSettings stub received and that the image file was stored under the cos
 * directory. The other tests check that an empty text is refused and that route code 4171 starts
 * FeedBackActivity.
 */
package com.valsalor.live.setting

import android.graphics.Bitmap
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.scheme.SchemeActionManager
import com.valsalor.live.data.ActionData
import com.valsalor.live.ui.mine.setting.FeedBackActivity
import com.valsalor.stubs.ApiSettings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Resets the socket, the account and the stub both before and after each test.
     */
    @Before
    fun clean() = SettingsHost.reset()

    @After
    fun reset() = SettingsHost.reset()

    private fun openFeedback(): com.valsalor.live.MainActivity {
        val activity = SettingsHost.launchMain()
        SettingsHost.openSettings(activity)
        AppHost.waitFor { activity.findViewById<TextView>(R.id.tv_feedback).isShown }
        activity.findViewById<TextView>(R.id.tv_feedback).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.feedbackFragment }
        // The screen is only returned after its three feedback types are loaded.
        AppHost.waitFor { activity.findViewById<RecyclerView>(R.id.rv_type)?.adapter?.itemCount == 3 }
        return activity
    }

    @Test
    fun feedbackWithAScreenshotReachesTheServer() {
        val me = SettingsHost.signIn("Feeder")
        val activity = openFeedback()
        val types = activity.findViewById<RecyclerView>(R.id.rv_type)
        // itemCount can be 3 before rows exist, so this waits until three rows are laid out before
        // clicking one.
        AppHost.waitFor { types.childCount == 3 }
        // The row at index 1 is expected to be sent as fd_type 2.
        types.getChildAt(1).performClick()
        activity.findViewById<EditText>(R.id.feedback_content).setText("The gift list does not load")
        activity.findViewById<EditText>(R.id.editText).setText("feeder@example.com")

        // The user taps the add slot and picks a picture in PictureSelector's gallery.
        val images = activity.findViewById<RecyclerView>(R.id.image_list)
        // At first the list holds one tile, the add slot; after a pick it holds two.
        AppHost.waitFor { images.childCount == 1 }
        images.getChildAt(0).performClick()
        val picture = File(activity.cacheDir, "screen.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's stored result listener is called directly, so the test skips the gallery
        // UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(activity, picture.absolutePath)))
        AppHost.waitFor { activity.findViewById<RecyclerView>(R.id.image_list)?.adapter?.itemCount == 2 }

        activity.findViewById<Button>(R.id.submit).performClick()
        // A successful submit returns to the settings screen.
        AppHost.waitFor { AppHost.destination(activity) == R.id.settingFragment }
        val sent = ApiSettings.feedbackOf(me).single()
        assertEquals(2, sent["fd_type"])
        assertEquals("The gift list does not load", sent["content"])
        // content_img holds one key per uploaded picture; here exactly one.
        val key = (sent["content_img"] as List<*>).single() as String
        val cos = File(System.getProperty("cos.dir", System.getProperty("java.io.tmpdir") + "/cos"))
        // The key is looked up under each directory in the cos folder, since the test does not
        // name the bucket.
        assertTrue(cos.listFiles()!!.any { File(it, key).isFile })
    }

    @Test
    fun anEmptyTextIsRefused() {
        val me = SettingsHost.signIn("Silent")
        val activity = openFeedback()
        activity.findViewById<Button>(R.id.submit).performClick()
        // Nothing can be awaited when nothing should happen, so a few idle passes are given
        // instead.
        repeat(5) { AppHost.idle() }
        assertEquals(R.id.feedbackFragment, AppHost.destination(activity))
        assertTrue(ApiSettings.feedbackOf(me).isEmpty())
    }

    @Test
    fun routeCode4171OpensTheFeedbackScreen() {
        SettingsHost.signIn("Router")
        val main = SettingsHost.launchMain()
        // Route code 4171 is the value under test; the other fields are fixed inputs.
        SchemeActionManager.doActions(ActionData(1, "Feedback", "8", "", "1", "2", "4171", "2"))
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from the queue, so also{} keeps it when the check
        // succeeds.
        AppHost.waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(FeedBackActivity::class.java.name, started!!.component!!.className)
        // Robolectric does not start the activity itself, so it is built from the captured intent.
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, started).setup().get()
        AppHost.waitFor { feedback.findViewById<RecyclerView>(R.id.rv_contact_type)?.adapter?.itemCount == 3 }
        assertEquals(feedback.getString(R.string.feedback), feedback.findViewById<TextView>(R.id.common_title).text)
    }

}
