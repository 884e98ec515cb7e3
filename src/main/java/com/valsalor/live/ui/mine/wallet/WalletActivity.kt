/*
 * Hosts the wallet navigation graph in a shared layout that contains a navigation host fragment.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseActivity

class WalletActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_nav)

        // Throws if the fragment is missing or is not a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.nav_wallet)
    }
}
