/*
 * Centered popup that lists recharge goods in a two-column grid and hands the tapped item to a
 * caller's listener. Callers fill the list with setBag and set listeners through chained setters.
 * The adapter is lazy, so setBag works even before onCreate binds the layout. Closing the popup,
 * whatever the cause, reports a false gold-purchase result to TATrack and then runs the dismiss
 * listener.
 */
package com.valsalor.live.common.popup

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.data.GoodItem
import com.valsalor.live.databinding.DialogQuickRechargeBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.mine.wallet.QuickGoodsAdapter

class QuickRechargePopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: DialogQuickRechargeBinding
    private var submitListener: ((goodItem: GoodItem) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    private val mAdapter by lazy {
        QuickGoodsAdapter().apply {
            // A tap marks the item selected in the adapter and passes it to submitListener; the
            // popup itself stays open.
            setOnItemClickListener { adapter, view, position ->
                val bean = data[position]
                setSelected(position)
                submitListener?.invoke(bean)
            }
        }
    }

    fun setBag(bag: List<GoodItem>) {
        mAdapter.setList(bag)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogQuickRechargeBinding.bind(contentView)
        initView(binding)
    }

    fun setSubmitListener(listener: (goodItem: GoodItem) -> Unit): QuickRechargePopup {
        this.submitListener = listener
        return this
    }

    fun setDismiss(listener: () -> Unit): QuickRechargePopup {
        this.dismissListener = listener
        return this
    }

    private fun initView(binding: DialogQuickRechargeBinding) {
        binding.apply {
            ivCancel.setOnClickListener {
                dismiss()
            }
            rvRecharge.init(GridLayoutManager(context, 2), mAdapter)
        }
    }

    override fun getPopupWidth(): Int {
        // Leaves 60dp of total margin; for example, a 1080px screen at 3x density gives 1080 - 180
        // = 900px.
        return ScreenUtils.getScreenWidth() - 60.dp
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_quick_recharge
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismiss, including after an item was submitted.
        TATrack.goldBuyResult(false)
        dismissListener?.invoke()
    }
}
