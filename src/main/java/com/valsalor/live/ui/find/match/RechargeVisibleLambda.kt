/*
 * Function object that makes the fragment's recharge icon visible when invoked; it never hides the
 * icon.
 */
package com.valsalor.live.ui.find.match

import com.valsalor.live.common.extensions.setVisible

class RechargeVisibleLambda(private val fragment: MatchLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.ivRecharge.setVisible(true)
    }
}
