/*
 * Shows the earnings summary for a finished call. Navigation argument switches decide which stat
 * groups and the gift list are visible. loadData asks AnchorScoreViewModel for the call's profit,
 * and each callProfitData value is written into the views by updateUI. The debounced button closes
 * the host activity.
 */
package com.valsalor.live.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.getNumberFormat
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.data.CallProfit
import com.valsalor.live.databinding.FragmentAnchorSettlementBinding
import com.valsalor.live.ui.room.viewmodel.AnchorScoreViewModel

class AnchorSettlementFragment : BaseImmersionFragment<FragmentAnchorSettlementBinding>() {

    private val mViewModel: AnchorScoreViewModel by viewModels()
    private val args: AnchorSettlementFragmentArgs by navArgs()

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            gTalkTime.isVisible = args.talkTimeSwitch
            gTotalPoints.isVisible = args.totalPointsRevenueSwitch
            gCallPoints.isVisible = args.callPointsRevenueSwitch
            gGiftPoints.isVisible = args.giftPointsIncomeSwitch
            gExperienceCoupon.isVisible = args.experienceCouponNumSwitch
            giftListView.isVisible = args.giftListSwitch
            // The divider shows when at least one of the call, gift or coupon rows is visible, and
            // hides when all three are off.
            vLine1.isVisible = args.callPointsRevenueSwitch || args.giftPointsIncomeSwitch || args.experienceCouponNumSwitch
            ImageLoader.load(liveBg, args.otherAvatar, ImageLoader.sBlurTransConfig25)
            // Single debouncing ignores rapid repeat taps, so finish is not triggered twice in a
            // burst.
            ClickUtils.applySingleDebouncing(submit) {
                finish()
            }
        }
    }

    override fun initObserver() {
        mViewModel.apply {
            callProfitData.observe(this@AnchorSettlementFragment) {
                updateUI(it)
            }
        }
    }

    private fun updateUI(it: CallProfit) {
        binding.apply {
            // duration is multiplied by 1000 before formatting, so 90 becomes 90000.
            tvCallTimeNum.text = YahUtils.durationTime2String(it.duration.toLong().times(1000))
            tvPointIncomeNum.text = it.earn_income.getNumberFormat()
            tvCallPointNum.text = it.call_earn.getNumberFormat()
            tvGiftPointNum.text = it.gift_earn.getNumberFormat()
            tvCallTicketNum.text = it.exp_ticket.getNumberFormat()
            giftListView.setGiftList(it.gift_list)
            // Same seconds-to-milliseconds step, but with an explicit HH:mm:ss pattern, unlike the
            // call time above.
            tvWeekDuration.text = YahUtils.durationTime2String(it.week_duration.toLong().times(1000), "HH:mm:ss")
        }
    }

    override fun loadData() {
        mViewModel.callProfit(args.callId)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnchorSettlementBinding =
        FragmentAnchorSettlementBinding.inflate(inflater)

    private fun finish() {
        requireActivity().finish()
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, binding.vTitle)
    }
}
