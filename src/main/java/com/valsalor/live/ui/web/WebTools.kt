package com.valsalor.live.ui.web

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ActivityUtils
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.data.PaiPaiPayUrlData

/**
 * Opens a page in WebFragment of the main navigation graph. Inside MainActivity it is pushed onto
 * the current back stack; from any other screen MainActivity is started on it by deep link.
 */
object WebTools {

    /**
     * Opens the payment page of an order.
     */
    fun startPay(context: Context, data: PaiPaiPayUrlData) {
        start(context, data.url, "")
    }

    fun start(context: Context, url: String, title: String?) {
        val args = WebFragmentArgs.Builder(url, title ?: "").build().toBundle()
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity is MainActivity) {
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navHost.navController.navigate(R.id.webFragment, args)
        } else {
            NavDeepLinkBuilder(context)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.main_navigation)
                .setDestination(R.id.webFragment)
                .setArguments(args)
                .createPendingIntent()
                .send()
        }
    }
}
