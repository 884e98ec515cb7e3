package com.valsalor.live.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.ActivityUtils
import com.valsalor.live.data.PaiPaiPayUrlData
import com.valsalor.live.track.CheckPaipaiOrderTask

/**
 * Opens a web page in WebActivity from any screen.
 */
object WebTools {

    /**
     * Opens the payment page of an order. The screen that opened it keeps a CheckPaipaiOrderTask,
     * which polls the order until it is paid.
     */
    fun startPay(context: Context, data: PaiPaiPayUrlData) {
        (ActivityUtils.getActivityByContext(context) as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it)[CheckPaipaiOrderTask::class.java].startCheck(data.order_num)
        }
        start(context, data.url, "")
    }

    fun start(context: Context, url: String, title: String?) {
        val intent = Intent(context, WebActivity::class.java)
            .putExtra(WebActivity.URL, url)
            .putExtra(WebActivity.TITLE, title ?: "")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
