/*
 * Shows a centred popup with a reward's title and description from the given RewardData. The base
 * class inflates the layout id returned here, and onCreate then binds that content and fills it.
 */
package com.valsalor.live.common.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.RewardData
import com.valsalor.live.databinding.PopupRewardBinding

/**
 * 奖励详情弹窗
 */
class RewardPopupDialog(
    context: Context,
    private val rewardData: RewardData,
) : CenterPopupView(context) {

    private var binding: PopupRewardBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_reward
    }

    override fun onCreate() {
        super.onCreate()
        val contentView = contentView
        // The close icon and the commit button both only dismiss the popup; neither records
        // anything.
        binding = PopupRewardBinding.bind(contentView).apply {
            ivCancel.debounceClick { dismiss() }
            btnCommit.debounceClick { dismiss() }
            tvRewardTitle.text = rewardData.title
            tvDescription.text = rewardData.desc
        }
    }
}
