package com.valsalor.live

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheSplashScreen() {
        val activity = AppHost.launch()
        assertEquals(R.id.launchFragment, AppHost.destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_main_icon).visibility)
    }
}
