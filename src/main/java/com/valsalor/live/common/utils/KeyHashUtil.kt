package com.valsalor.live.common.utils

import android.app.Application
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.security.MessageDigest

/**
 * Logs the key hash Facebook login asks for: Base64 of the SHA-1 of each signing certificate.
 */
object KeyHashUtil {

    @Suppress("DEPRECATION")
    fun logKeyHash(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES)
        info.signatures?.forEach { signature ->
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP))
        }
    }
}
