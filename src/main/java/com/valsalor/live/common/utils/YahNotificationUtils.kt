/*
 * Registers a high-importance notification channel on Android O and later and returns the id that
 * callers should use for their notifications.
 */
package com.valsalor.live.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object YahNotificationUtils {
    fun createNotificationChannel(
        appContext: Context,
        channelID: String,
        channelNAME: String,
    ): String {
        var id = channelID
        //如果手机是安卓8.0及以上要求设置通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置优先级
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelID, channelNAME, importance)
            (appContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                mChannel
            )
        }else{
            // Below O, notification channels do not exist, so an empty id is returned instead of
            // the given one.
            id = ""
        }

        return id
    }
}
