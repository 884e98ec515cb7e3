/*
 * Shows a full-screen recharge offer built from one MatchRechargeGoodItem. Its one, two and three
 * strings fill the tips, recharge-tip and discount labels, and the first entry of its pro list
 * supplies the gold amount and the price. Tapping the recharge button hands that entry to the
 * recharge callback, while tapping the root or the cancel icon dismisses the popup. Every
 * dismissal then records a failed gold purchase before running doAfterDismiss.
 */
package com.valsalor.live.ui.find.match.popup

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.valsalor.live.R
import com.valsalor.live.data.GoodItem
import com.valsalor.live.data.MatchRechargeGoodItem
import com.valsalor.live.databinding.PopupMatchRechargeBinding
import com.valsalor.live.track.TATrack

class MatchPopup(
        context: Context,
        private val mMatchRechargeGoodItem: MatchRechargeGoodItem
) : FullScreenPopupView(context) {

    private var binding: PopupMatchRechargeBinding? = null

    /**
     * Assigned by the caller and read only at click time. It receives pro's first item, or null
     * when pro itself is null.
     */
    var recharge: ((GoodItem?) -> Unit)? = null

    var doAfterDismiss: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_match_recharge
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupMatchRechargeBinding.bind(contentView)

        binding?.apply {

            tvTips.text = mMatchRechargeGoodItem.one

            tvRechargeTips.text = mMatchRechargeGoodItem.two

            tvDiscount.text = mMatchRechargeGoodItem.three

            // When pro is null this block is skipped and both labels keep whatever text the layout
            // gives them.
            mMatchRechargeGoodItem.pro?.get(0)?.apply {
                tvGoldNum.text = "${gold_num}"
                tvPrice.text = "\u20B9${money}"
            }

            rechargeBtn.setOnClickListener {
                // The item is looked up again on each tap from the same constructor-held object,
                // not cached at creation.
                recharge?.invoke(mMatchRechargeGoodItem.pro?.get(0))
            }

            flRoot.setOnClickListener {
                dismiss()
            }

            ivCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // An unsuccessful gold purchase is tracked on every dismissal, whatever closed the popup,
        // before doAfterDismiss runs.
        TATrack.goldBuyResult(buyResult = false)
        doAfterDismiss?.invoke()
    }
}
