/*
 * Shows a centered popup with the given content text and confirm and cancel buttons, each of which
 * runs an optional caller callback and then closes the popup. Callers chain setSubmitListener and
 * setCancelListener after construction. Listeners are read when a button is tapped, so they can be
 * set at any point before a tap.
 */
package com.valsalor.live.common.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.databinding.DialogUnlockTipBinding

/**
 * 解锁提示窗
 */
class TipUnlockPopup(context: Context, val content: String) :
    CenterPopupView(context) {
    private var binding: DialogUnlockTipBinding? = null

    /**
     * Both listeners stay null unless set, so a tap on that button then only dismisses.
     */
    private var submitListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogUnlockTipBinding.bind(contentView)
        binding?.apply {
            tvContent.text = content
            btnCommit.setOnClickListener {
                submitListener?.invoke()
                dismiss()
            }

            btnCancel.setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }
        }
    }

    fun setSubmitListener(listener: () -> Unit): TipUnlockPopup {
        submitListener = listener
        return this
    }

    fun setCancelListener(listener: () -> Unit): TipUnlockPopup {
        cancelListener = listener
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so the destroyed popup no longer keeps a reference to its views.
        binding = null
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_unlock_tip


}
