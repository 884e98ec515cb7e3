/*
 * Builds the SDKOptions for the NetEase IM client: storage location, attachment preloading, read
 * receipts, the FCM certificate name, asynchronous startup and the status bar notification setup.
 * getSDKOptions is the entry point. It takes the notification settings from
 * loadStatusBarNotificationConfig and a cache path from getAppCacheDir, and it points user lookups
 * at NimUserInfoProvider. NIMManager.init accepts the resulting options.
 */
package com.valsalor.netease

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PathUtils
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import java.io.IOException

object NIMConfig {
    fun getSDKOptions(context: Context): SDKOptions {
        val options = SDKOptions()
        initStatusBarNotificationConfig(options)
        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim"
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true
        options.sessionReadAck = true
        // 用户信息提供者
        options.userInfoProvider = NimUserInfoProvider
        val mixPushConfig = MixPushConfig()
        mixPushConfig.fcmCertificateName = "google_push"
        options.mixPushConfig = mixPushConfig
        // 是否使用动态表情下载功能， true为使用
        options.animatedImageThumbnailEnabled = true
        // 是否是异步启动sdk，true为异步， false为同步
        options.asyncInitSDK = true
        // 不启用精简IM
        options.reducedIM = false
        // 关闭manifest配置的检查功能
        options.checkManifestConfig = false
        //计算应用角标时，去除被撤回消息
        options.shouldConsiderRevokedMessageUnreadCount = true

        // This assignment comes after the path built from getAppCacheDir, so the external app
        // cache path is the storage root in the returned options.
        options.sdkStorageRootPath = PathUtils.getExternalAppCachePath()
        return options
    }

    /**
     * Returns the canonical external cache path. It falls back to PathUtils' external app files
     * path when that directory is absent, when canonicalPath throws, or when the result is empty.
     */
    private fun getAppCacheDir(context: Context): String? {
        var storageRootPath: String? = null
        try {
            // SD卡应用扩展存储区
            if (context.externalCacheDir != null) {
                // canonicalPath resolves symlinks and can throw IOException; the empty catch
                // leaves the path null, so the fallback below still runs.
                storageRootPath = context.externalCacheDir!!.canonicalPath
            }
        } catch (e: IOException) {
        }
        if (TextUtils.isEmpty(storageRootPath)) {
            // 取不到扩展缓存目录时，使用应用外部文件目录
            storageRootPath = PathUtils.getExternalAppFilesPath()
        }
        return storageRootPath
    }

    private fun initStatusBarNotificationConfig(options: SDKOptions) {
        // load 用户自定义的通知栏配置
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig()
    }

    /**
     * 配置通知栏提醒
     */
    fun loadStatusBarNotificationConfig(): StatusBarNotificationConfig {
        val config = StatusBarNotificationConfig()
        config.notificationEntrance = MainActivity::class.java // 点击通知栏跳转到该Activity
        config.titleOnlyShowAppName = true
        // 呼吸灯配置
        config.ledARGB = Color.GREEN
        // The LED repeats a 2500 ms cycle: lit for 1000 ms, then dark for 1500 ms.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        // Notification extras are delivered as a JSON array string.
        config.notificationExtraType = NotificationExtraTypeEnum.JSON_ARR_STR
        config.downTimeEnableNotification = true
        config.showBadge = true
        // The color is resolved from app resources each time this config is built.
        config.notificationColor = ColorUtils.getColor(R.color.common_color_primary_dark)
        return config
    }
}
