package com.valsalor.live.ui.call

/** Ends the call and closes the screen if the balance is still not enough while the fragment is resumed. */
internal class QuickRechargeCheck(private val fragment: VideoCallLiveFragment) : () -> Unit {
    override fun invoke() {
        // Checked only while resumed, so a backgrounded or closed screen is left alone.
        if (fragment.isResumed && !fragment.args.myCallData.isGoodEnough()) {
            fragment.hangUp()
            fragment.requireActivity().finish()
        }
    }
}
