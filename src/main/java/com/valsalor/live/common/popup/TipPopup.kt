/*
 * Shows a centered confirmation dialog with a title, a message, confirm and cancel buttons and a
 * close icon. Listeners are attached through chaining setters before the user taps. Each button
 * calls its listener, if one is set, and then dismisses; the close icon dismisses without calling
 * either listener.
 */
package com.valsalor.live.common.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.databinding.DialogTipBinding

class TipPopup(context: Context, val title: String, val content: String) :
    CenterPopupView(context) {

    private var binding: DialogTipBinding? = null
    private var submitListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogTipBinding.bind(contentView)
        binding?.let {
            it.tvTitle.text = title
            it.tvContent.text = content
            it.ivCancel.setOnClickListener {
                dismiss()
            }
            it.btnCommit.setOnClickListener {
                submitListener?.invoke()
                dismiss()
            }
            it.btnCancel.setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_tip

    /**
     * Returns this so the setters chain, e.g. TipPopup(ctx, t, c).setSubmitListener {
     * }.setCancelListener { }.
     */
    fun setSubmitListener(listener: () -> Unit): TipPopup {
        this.submitListener = listener
        return this
    }

    fun setCancelListener(listener: () -> Unit): TipPopup {
        this.cancelListener = listener
        return this
    }

}
