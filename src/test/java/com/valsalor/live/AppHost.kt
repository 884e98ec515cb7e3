package com.valsalor.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valsalor.live.common.net.Request
import com.valsalor.stubs.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Runs the app as its host does here: the API replacement serving on this machine (api.base,
 * ip.lookup and cos.url point the app at it, set before App starts) and MainActivity launched.
 */
object AppHost {

    fun serve() {
        val base = ApiServer.start()
        System.setProperty("api.base", base)
        System.setProperty("ip.lookup", base + "cityjson?ie=utf-8")
        System.setProperty("cos.url", base + "cos")
    }

    private lateinit var launched: ActivityController<MainActivity>

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched = it }.get()

    /** The last launched MainActivity made again by the system (turned, say), from its saved state. */
    fun recreate(): MainActivity = launched.recreate().get()

    /** Lets the main looper and the network run for a moment. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Lets the main looper and the network run until [done] holds, or fails after [seconds]. */
    fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
        }
    }

    /**
     * Lets the app's requests still out answer (the API replacement answers at once) and runs what they
     * post, until none is left.
     */
    fun settle() {
        do {
            while (requestsOut()) Thread.sleep(10)
            Thread.sleep(20) // (an answer may hop to the main looper through another thread)
            shadowOf(Looper.getMainLooper()).idle()
        } while (requestsOut())
    }

    /** Whether the app's OkHttp client has a request running or queued. */
    fun requestsOut(): Boolean =
        Request.okHttpClient!!.dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() > 0 }

    fun currentFragment(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The texts that the screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
