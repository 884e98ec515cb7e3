package com.valsalor.live

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.valsalor.live.common.ext.YahAnimUtils
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.ui.find.FindFragment
import com.valsalor.live.ui.group.NotifyJoinLiveUtils
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * App as a device starts it (robolectric.properties names it), in a new process: the manifest's
 * content providers (such as the libraries' initializers) created before App.onCreate, no SIM (an
 * empty operator name), and the API replacement serving.
 */
class HostApp : App() {
    override fun onCreate() {
        // A new process starts with its statics fresh; these click guards compare a static time with
        // a clock that starts anew in each test, and no live notice (one at a time) is showing.
        resetStatic("com.valsalor.live.common.net.AppExtensionsKt", "LAST_CLICKED_TIME")
        resetStatic("com.luck.picture.lib.utils.DoubleUtils", "lastClickTime")
        NotifyJoinLiveUtils.isShowing = false
        // Its event bus has no observers either (the screens of earlier tests would take its events).
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
        // Nor has it realtime sockets open: those of earlier tests would fill the socket client's
        // calls (OkHttp runs 64 at once), and a new socket would wait for one of them to close.
        AppSocket.disconnect()
        val sockets = (AppSocket::class.java.getDeclaredField("mClient").apply { isAccessible = true }
            .get(null) as OkHttpClient).dispatcher
        sockets.cancelAll()
        while (sockets.runningCallsCount() > 0) Thread.sleep(10)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        shadowOf(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperatorName("")
        AppHost.serve()
        super.onCreate()
        // The main screen keeps its tabs alive, and the Find tab, unseen, turns its rings without end. Here each
        // frame moves the clock on itself, so they would never let the looper idle: they wait until the tab
        // shows, as they do when it is left (MatchSteps then lets frames come with the clock). This process's own
        // callbacks: utilcode's registry of them is static and would gather one more with each test.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity ?: return).supportFragmentManager
                    .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                            if (f is FindFragment) (FindFragment::class.java.getDeclaredField("mYahAnimUtils")
                                .apply { isAccessible = true }.get(f) as YahAnimUtils).pause()
                        }
                    }, true)
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    // The test ends (Robolectric terminates its App, then resets the main looper). Requests still out would
    // answer after that reset, and their next step would run in the next test's setup, before its App exists.
    override fun onTerminate() {
        AppHost.settle()
        super.onTerminate()
    }

    private fun resetStatic(owner: String, field: String) =
        Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0)
}
