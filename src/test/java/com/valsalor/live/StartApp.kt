package com.valsalor.live

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): MainActivity under Robolectric against the stand-ins, printing the
 * texts of each screen it shows and writing it as a PNG in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = AppHost.launch()
        var shown = -1
        var quiet = 0
        // Follows the app from the splash screen until it settles on one screen.
        while (quiet < 30) {
            val now = AppHost.destination(activity) ?: 0
            if (now != shown) {
                shown = now
                quiet = 0
                val name = activity.resources.getResourceEntryName(now)
                AppHost.screenshot(activity, File("target/screens/$name.png"))
                println("== $name (target/screens/$name.png)")
                AppHost.texts(activity.window.decorView).forEach { println("  $it") }
            }
            AppHost.idle()
            quiet++
        }
    }
}
