/*
 * Shows a centered popup that describes an anchor, built from the AnchorInfo and earnNum passed to
 * the constructor. It shows the anchor's avatar, online status, nickname, id, country name and
 * flag, plus a formatted earnings figure. onCreate binds the layout and hands the binding to
 * initView, which fills every field and wires the buttons. The close icon and the cancel button
 * only dismiss. The OK button runs the callback set through setBindConfirm and then dismisses.
 */
package com.valsalor.live.common.popup

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.getNumberFormat
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.AnchorInfo
import com.valsalor.live.databinding.DialogUnbindBinding

/**
 * 提问绑定模特弹窗
 */
class UnBindPopup //传入模特对象和收益钻石数
constructor(
        context: Context,
        private val anchorInfo: AnchorInfo,
        private val earnNum: String
) : CenterPopupView(context) {
    private var binding: DialogUnbindBinding? = null
    // Defaults to an empty lambda, so confirming without calling setBindConfirm just closes the
    // popup.
    private var onConfirmListener: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        binding = DialogUnbindBinding.bind(contentView)
        binding?.apply {
            initView(this)
        }
    }

    private fun initView(binding: DialogUnbindBinding) {
        binding.apply {
            ivCancel.setOnClickListener {
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }

            ImageLoader.load(ivAvatar, anchorInfo.head_img_url, ImageLoader.sCircleHeadConfig)
            ivOnline.setStatus(anchorInfo.online_status)
            tvNikeName.text = anchorInfo.nick_name
            tvId.text = StringUtils.getString(R.string.user_id,anchorInfo.user_id)

            // The flag drawable is sized by the country text's line height so it lines up with
            // that text.
            val flags =
                    PrettyUtils.getFlags(context, anchorInfo.country, tvCountry.lineHeight)
            tvCountry.text = PrettyUtils.getCountryName(anchorInfo.country)
            locationFlag.setImageDrawable(flags)
            btnOk.setOnClickListener {
                onConfirmListener.invoke()
                dismiss()
            }
            tvPointNumber.text= earnNum.getNumberFormat()
        }

    }

    fun setBindConfirm(l: () -> Unit): UnBindPopup {
        onConfirmListener = l
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_unbind
}
