package com.valsalor.live.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.data.User
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps of a user browsing anchors: sign in, open the main screen, find and tap what it shows. */
object Browse {
    val api: ApiService get() = Request.apiService(ApiService::class.java)

    fun email(name: String) = "${name.lowercase().replace(" ", ".")}.${System.nanoTime()}@example.com"

    /** An anchor who signs in with [email]; returns the anchor's id. */
    fun anchor(name: String, country: String = "US", email: String = email(name), liveHub: Boolean = false): Int =
        ApiServer.createAnchor(email, name, country, liveHub)

    /** Signs in with an email code as the sign-in screen does; a new account completes its profile. */
    fun signIn(email: String, name: String = "Viewer"): User = runBlocking {
        api.sendEmailCode(email)
        val user = api.emailLogin(email, ApiServer.lastEmailCode(email)!!).data!!
        AccountHelper.userLoginReady(user)
        if (user.isComplete == 1) user else api.complementUserInfo(1, name, "", "US").data!!
    }

    fun mainScreen(): MainActivity {
        val activity = AppHost.launch()
        AppHost.waitFor { AppHost.destination(activity) == R.id.mainFragment }
        return activity
    }

    /** The first fragment of type [T] among the shown fragments and their children. */
    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(fm: FragmentManager): T? = fragments(fm).filterIsInstance<T>().firstOrNull()

    inline fun <reified T : Fragment> waitForFragment(activity: MainActivity): T {
        var found: T? = null
        AppHost.waitFor { found = fragment<T>(activity.supportFragmentManager); found?.view != null }
        return found!!
    }

    /** The shown TextView whose text is [text] under [root], or null. */
    fun textView(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    fun waitForText(root: () -> View?, text: String): TextView {
        var view: TextView? = null
        AppHost.waitFor { view = root()?.let { textView(it, text) }; view != null }
        return view!!
    }

    /** Waits until the navigation host shows a [T] with its view, and returns it. */
    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        AppHost.waitFor { (AppHost.currentFragment(activity) as? T)?.view != null }
        return AppHost.currentFragment(activity) as T
    }

    fun screen(activity: MainActivity): View = activity.window.decorView

    /** A user's pause between taps: past the app's tap guards (one second, on both clocks). */
    fun pause() {
        Thread.sleep(1050)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050))
    }

    /** The list row that holds [view]. */
    fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /** The views of the shown popups (XPopup shows its popups in dialogs), the last shown first. */
    fun popups(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    fun popup(): View? = popups().firstOrNull()

    fun waitForPopupText(text: String): TextView {
        var view: TextView? = null
        AppHost.waitFor { view = popups().firstNotNullOfOrNull { textView(it, text) }; view != null }
        return view!!
    }
}
