package com.valsalor.live

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valsalor.live.common.base.BaseActivity

/**
 * The launcher: hosts the main navigation graph, whose start is the splash screen, and is the
 * activity scope of the view models that the screens share (CallViewModel, SystemViewModel).
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_nav)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.setGraph(R.navigation.main_navigation)
    }
}
