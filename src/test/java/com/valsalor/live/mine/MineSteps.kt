package com.valsalor.live.mine

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.data.User
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.rules.TemporaryFolder

/** The steps of a user of the Mine screens, as the tests of this area take them. */
object MineSteps {

    /** Signs in with an email code and completes the profile, as an earlier run of the app did. */
    fun signIn(email: String, name: String, gender: Int = 1): User {
        val api = Request.apiService(ApiService::class.java)
        return runBlocking {
            api.sendEmailCode(email)
            AccountHelper.userLoginReady(api.emailLogin(email, ApiServer.lastEmailCode(email)).data!!)
            api.complementUserInfo(gender, name, "", "US").data!!
        }
    }

    /** Starts the app and waits for the main screen. */
    fun start(): MainActivity {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        return activity
    }

    /** Taps the Mine tab (the fifth) of the main screen. */
    fun openMineTab(activity: MainActivity) {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.view.performClick()
        AppHost.waitFor { activity.findViewById<View>(R.id.iv_me_info)?.isShown == true }
    }

    /** The view [id] of the screen that shows (on a pager, of its page that shows), once it shows. */
    fun <T : View> view(activity: MainActivity, id: Int): T {
        var found: View? = null
        AppHost.waitFor {
            found = AppHost.currentFragment(activity)?.view?.let { find(it, id) }
            found != null
        }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    private fun find(view: View, id: Int): View? {
        if (!view.isShown || !onScreen(view)) return null
        if (view.id == id) return view
        if (view !is ViewGroup) return null
        return (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
    }

    private fun onScreen(view: View): Boolean {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        return at[0] < view.rootView.width && at[0] + view.width > 0
    }

    /** From the Mine tab to the own profile, once it shows the user's name. */
    fun openProfile(activity: MainActivity, name: String) {
        go(activity, R.id.iv_me_info, R.id.mineIndexFragment)
        AppHost.waitFor { view<TextView>(activity, R.id.nick_name).text == name }
    }

    fun click(activity: MainActivity, id: Int) {
        apart()
        view<View>(activity, id).performClick()
        AppHost.idle()
    }

    fun go(activity: MainActivity, id: Int, destination: Int) {
        click(activity, id)
        AppHost.waitFor { AppHost.destination(activity) == destination }
    }

    fun shows(activity: MainActivity, text: String): Boolean =
        AppHost.texts(activity.window.decorView).any { it.contains(text) }

    /** Taps the row at [position] of a list once it shows rows (a row with no height can't be tapped). */
    fun clickRow(list: RecyclerView, position: Int) {
        AppHost.waitFor { (list.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0) > 0 }
        apart()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.idle()
    }

    /**
     * The user's taps are no double taps: PictureSelector, ClickUtils and debounceClick ignore a tap
     * soon after the last one, by the clock of this JVM's tests, which starts again in each test.
     */
    fun apart() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        Class.forName("com.valsalor.live.common.net.AppExtensionsKt").getDeclaredField("LAST_CLICKED_TIME")
            .apply { isAccessible = true }.setLong(null, 0L)
        (DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** A JPEG the user picks from the gallery. */
    fun photo(dir: File, name: String, color: Int = Color.RED): File {
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * Hands the picked files to the app as the open PictureSelector does when the user confirms;
     * [meanwhile] runs before the app goes on.
     */
    fun pick(vararg files: File, mimeType: String = "image/jpeg", meanwhile: () -> Unit = {}) {
        val picked = files.mapTo(ArrayList()) { file ->
            LocalMedia.generateLocalMedia(file.absolutePath, mimeType).apply { realPath = file.absolutePath }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
        meanwhile()
        AppHost.idle()
    }
}

/** A test's own folder, where the COS replacement keeps the uploads; the account is logged out after the test. */
class UploadsHere : TemporaryFolder() {
    val cos: File get() = root.resolve("cos")

    override fun before() {
        super.before()
        System.setProperty("cos.dir", newFolder("cos").path)
    }

    override fun after() {
        AccountHelper.logout()
        System.clearProperty("cos.dir")
        super.after()
    }
}
