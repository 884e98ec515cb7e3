package com.valsalor.live

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * App as a device starts it (robolectric.properties names it): the manifest's content providers
 * (such as the libraries' initializers) created before App.onCreate, no SIM (an empty operator
 * name), and the API replacement serving.
 */
class HostApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        shadowOf(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperatorName("")
        AppHost.serve()
        super.onCreate()
    }
}
