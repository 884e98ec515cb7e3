/*
 * Shows the daily sign-in popup: a four-column grid of day rewards with a title, a description and
 * a receive button. onCreate binds the layout and saves today's date in RewardStorage when is_sign
 * is 1. It then fills the grid through SignRewardAdapter. onShow records the open time and
 * onDismiss sends two tracking events, so the open time is set only if onShow ran first.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.storage.RewardStorage
import com.valsalor.live.data.SignData
import com.valsalor.live.data.SignRewardData
import com.valsalor.live.databinding.PopupSignRewardBinding
import com.valsalor.live.track.TATrack

/**
 * 每日签到弹窗
 */
class SignPopupDialog(
    context: Context,
    private val signData: SignData
) : CenterPopupView(context) {

    private val adapter by lazy {
        SignRewardAdapter(signData)
    }
    private var openTime = ""

    /**
     * How each cell looks depends on its is_check value and on whether its day matches the popup's
     * sign_reward_day.
     */
    class SignRewardAdapter(private val signData: SignData) : BaseQuickAdapter<SignRewardData, BaseViewHolder>(
        R.layout.item_sign_reward
    ) {
        override fun convert(holder: BaseViewHolder, item: SignRewardData) {
            // 背景状态
            holder.getView<TextView>(R.id.root_bg).isEnabled = item.is_check == 1

            // 第几天状态
            holder.getView<TextView>(R.id.tv_day_no).isEnabled = item.is_check == 1

            // 是否已经签到
            if (item.is_check == 1) { // 已领取或者未领取(领取完毕的显示背景和对号，未签到的显示文字)
                // The two days are compared as strings. With sign_reward_day 3 and item.day "3",
                // that checked cell shows "X" plus its reward count instead of the check overlays.
                // Other checked days show the overlays.
                if (signData.sign_reward_day.toString() == item.day) { // 当天领取完毕
                    holder.setVisible(R.id.iv_was_signed_bg, false)
                    holder.setVisible(R.id.iv_was_signed_right, false)
                    holder.setVisible(R.id.tv_description, true)
                } else { // 已领取
                    holder.setVisible(R.id.tv_description, false)
                    holder.setVisible(R.id.iv_was_signed_right, true)
                    holder.setVisible(R.id.iv_was_signed_bg, true)
                }
            } else { // 未领取
                holder.setVisible(R.id.tv_description, true)
                holder.setVisible(R.id.iv_was_signed_right, false)
                holder.setVisible(R.id.iv_was_signed_bg, false)
            }

            holder.getView<TextView>(R.id.tv_day_no).setText("Day ${item.day}")
            val rewardNum = "X ${item.reward_num}"
            holder.getView<TextView>(R.id.tv_description).setText(rewardNum)
            ImageLoader.load(holder.getView<ImageView>(R.id.iv_reward), item.icon)
        }

    }

    private var binding: PopupSignRewardBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sign_reward
    }

    override fun onCreate() {
        super.onCreate()
        val contentView = contentView
        binding = PopupSignRewardBinding.bind(contentView)
        try {
            // The stored date is the part before the first space of TimeUtils' default
            // current-time string, which is its date portion. Any exception here is swallowed, so
            // the popup still builds.
            if (signData.is_sign == 1) {
                val nowString = TimeUtils.getNowString()
                val split = nowString.split(" ")
                val toDay = split[0]
                L.e("存的当天日期=>${toDay}")
                RewardStorage.putString(RewardStorage.userSignRewardKey,toDay)
            }
        } catch (e: Exception) {
        }


        binding?.apply {
            ivCancel.debounceClick { dismiss() }
            tvSign.debounceClick { dismiss() }
            rvSign.init(GridLayoutManager(context, 4), adapter)
            // setNewInstance replaces the adapter's list with sign_reward_data.
            adapter.setNewInstance(signData.sign_reward_data)
            tvSignTitle.text = signData.sign_reward_title
            tvSignDescription.text = signData.sign_reward_content
            // Replaces any label set in the layout with the receive string.
            tvSign.setText(R.string.receive)
        }
    }

    override fun onShow() {
        super.onShow()
        openTime = TimeUtils.getNowString()
    }

    override fun onDismiss() {
        super.onDismiss()
        // openTime is still empty if the popup is dismissed before onShow has run.
        TATrack.pullSignIn(openTime)
        // 调用无论是否有操作，关闭即调用此事件
        TATrack.getSignInAward()
    }
}
