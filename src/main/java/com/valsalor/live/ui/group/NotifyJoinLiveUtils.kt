/*
 * Hands a live-join notification to the current top activity when it is a BaseActivity. Otherwise
 * the data is dropped. isShowing is a shared flag that is not touched here.
 */
package com.valsalor.live.ui.group

import com.blankj.utilcode.util.ActivityUtils
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.data.LiveNotificationData

object NotifyJoinLiveUtils {

    var isShowing = false

    fun joinLive(data: LiveNotificationData) {

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is BaseActivity) {
            topActivity.showLiveJoinNotification(topActivity, data)
        }
    }
}
