/*
 * Positioned popup announcing a lucky win. It shows the multiple and win_num values from the
 * nullable LuckyWinningData. Tapping anywhere on the root dismisses it and opens WalletActivity,
 * and otherwise it closes itself 3 s after the show completes. onDismissListener runs after every
 * dismissal, and the view binding is released in onDestroy.
 */
package com.valsalor.live.ui.group

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.PositionPopupView
import com.valsalor.live.R
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.databinding.PopupLiveWinningBinding
import com.valsalor.live.ui.mine.wallet.WalletActivity

class LiveWinningPopup(private val mLuckyWinningData :LuckyWinningData?, context: Context) : PositionPopupView(context) {

    private var binding: PopupLiveWinningBinding? = null

    var onDismissListener: (() -> Unit)? = null

    override fun getImplLayoutId()  =  R.layout.popup_live_winning

    override fun onCreate() {
        super<PositionPopupView>.onCreate()

        binding = PopupLiveWinningBinding.bind(findViewById(R.id.live_winning_root))
        binding?.apply {
            tvWinningTimes.text = mLuckyWinningData?.multiple
            tvWinningGold.text = "+ ${mLuckyWinningData?.win_num}"

            liveWinningRoot.debounceClick {
                dismiss()
                context?.let {
                    ActivityUtils.startActivity(Intent(context, WalletActivity::class.java))
                }
            }
        }

        // Sets the hardware-acceleration flag on the hosting dialog's window, only when a dialog
        // exists.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // The timer is started here, not in onCreate, so the 3 s count from the end of the show.
        delayDismiss(3_000)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
