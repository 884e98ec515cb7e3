/*
 * Centered popup shown when gold is insufficient, offering a VIP button and a gold button whose
 * actions come from the click2VIP and clickCharge properties.
 */
package com.valsalor.live.common.popup

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.databinding.DialogFindInsufficientBinding

/**
 * 有眼缘列表金币不足
 */
@SuppressLint("ViewConstructor")
class FindInsufficientPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding : DialogFindInsufficientBinding
    var click2VIP: (()->Unit)? = null
    var clickCharge: (()->Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogFindInsufficientBinding.bind(contentView)
        binding.apply {
            ivCancel.setOnClickListener { dismiss() }
            // Debouncing ignores rapid repeat taps. The lambdas read the properties at tap time,
            // so they can be assigned after creation, and a null one does nothing. Neither button
            // dismisses the popup.
            ClickUtils.applySingleDebouncing(btnVip) { click2VIP?.invoke() }
            ClickUtils.applySingleDebouncing(btnGold) { clickCharge?.invoke() }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_insufficient
    }
}
