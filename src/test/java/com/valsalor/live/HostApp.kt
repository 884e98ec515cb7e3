package com.valsalor.live

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.valsalor.live.common.socket.AppSocket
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
        // a clock that starts anew in each test.
        resetStatic("com.valsalor.live.common.net.AppExtensionsKt", "LAST_CLICKED_TIME")
        resetStatic("com.luck.picture.lib.utils.DoubleUtils", "lastClickTime")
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
    }

    private fun resetStatic(owner: String, field: String) =
        Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0)
}
