package com.valsalor.live

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.pay.GooglePayHelper

/**
 * The launcher: hosts the main navigation graph, whose start is the splash screen, and is the
 * activity scope of the view models that the screens share (CallViewModel, SystemViewModel). It
 * connects Google Play billing for the screens that sell (GooglePayHelper) while it lives.
 */
class MainActivity : BaseActivity() {
    private var ipLockPopup: BasePopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_nav)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.setGraph(R.navigation.main_navigation)
        GooglePayHelper.getInstance().initGooglePlay()
        // A reply of code -1 or -2 (IPInterceptor) locks the app: the server's message, and OK leaves.
        Bus.ipLockEvent().observe(this) {
            if (ipLockPopup?.isShow == true) return@observe
            ipLockPopup = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm("", it.msg, "", getString(R.string.common_ok), { finishAffinity() }, null, true).show()
        }
    }

    override fun onDestroy() {
        GooglePayHelper.getInstance().release()
        super.onDestroy()
    }
}
