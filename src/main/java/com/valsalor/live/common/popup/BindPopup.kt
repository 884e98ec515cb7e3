/*
 * Centered confirmation popup that shows a broker's avatar, online status, nickname, ID and
 * country flag, and runs a caller-supplied action when OK is pressed. Callers chain setBindConfirm
 * before showing it; without that, OK only dismisses.
 */
package com.valsalor.live.common.popup

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.databinding.DialogBindBinding

/**
 * 绑定提示
 */
@SuppressLint("ViewConstructor")
class BindPopup(context: Context,val brokerInfo :BrokerInfo) : CenterPopupView(context) {
    private var binding: DialogBindBinding? = null
    /**
     * Defaults to a no-op so btnOk still works if setBindConfirm is never called.
     */
    private var onConfirmListener: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        binding = DialogBindBinding.bind(contentView)
        binding?.apply {
            initView(this)
        }
    }

    private fun initView(binding: DialogBindBinding) {
        binding.apply {
            ivCancel.setOnClickListener { dismiss() }
            btnCancel.setOnClickListener { dismiss() }
            ImageLoader.load(ivAvatar, brokerInfo.head_img_url, ImageLoader.sCircleHeadConfig)
            onlineStatus.setStatus(brokerInfo.online_status)
            tvNikeName.text = brokerInfo.nick_name
            tvId.text = StringUtils.getString(R.string.user_id, brokerInfo.user_id)
            // The flag drawable is sized from tvCountry's line height so it matches the country
            // text.
            val flags = PrettyUtils.getFlags(
                context,
                brokerInfo.country,
                tvCountry.lineHeight
            )
            tvCountry.text = PrettyUtils.getCountryName(brokerInfo.country)
            locationFlag.setImageDrawable(flags)


            // The listener runs before dismiss, so it executes while the popup is still attached.
            btnOk.setOnClickListener {
                onConfirmListener()
                dismiss()
            }

        }

    }
    /**
     * Returns this so calls can be chained; the listener is read at click time, so it only needs
     * to be set before OK is pressed.
     */
    fun setBindConfirm(l: () -> Unit): BindPopup {
        onConfirmListener = l
        return this
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind
    }

}
