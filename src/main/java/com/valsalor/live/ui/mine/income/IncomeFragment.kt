/*
 * Shows an anchor's earnings screen. loadData asks IncomeViewModel for the earnings, initObserver
 * toggles a loading indicator from the model's apiLoading flag, and freshEarn fills the totals and
 * per-category rows whenever anchorEarnData emits. initView wires the toolbar's back and detail
 * actions and the withdrawal button, and takes the rule text from Configs.descriptionConfig.
 */
package com.valsalor.live.ui.mine.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.data.AnchorEarn
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.FragmentIncomeBinding

class IncomeFragment : BaseImmersionDarkFragment<FragmentIncomeBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment's removal from the back stack.
     */
    private val incomeViewModel: IncomeViewModel by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIncomeBinding {
        return FragmentIncomeBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        // Observing with the fragment as lifecycle owner means updates stop once it is destroyed;
        // true shows the loading indicator and false hides it.
        incomeViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // The method reference passes each emitted AnchorEarn straight to freshEarn, so every new
        // value redraws all rows.
        incomeViewModel.anchorEarnData.observe(this, ::freshEarn)
    }

    override fun loadData() {
        super.loadData()
        // The result arrives later through anchorEarnData, not as a return value.
        incomeViewModel.getUserEarn()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.apply {
            commonTitle.text = getString(R.string.my_income)
            commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // The toolbar's right-hand text is made visible here and becomes the link to the
            // income detail screen.
            commonRightTv.isVisible = true
            commonRightTv.text = getString(R.string.income_detail)
            commonRightTv.setOnClickListener {
                findNavController().navigate(IncomeFragmentDirections.actionIncomeFragmentToIncomeDetailFragment())
            }
        }
        binding.btnIncomeDetail.setOnClickListener {
            // Opens the withdrawal confirmation screen, although the button is named as a detail
            // button.
            findNavController().navigate(IncomeFragmentDirections.actionIncomeFragmentToConfirmWithdrawalFragment())
        }
        // Show the first enabled points description as the rule text
        for (config in Configs.descriptionConfig) {
            // Both the dict key must equal points_desc exactly and its value flag must be true; if
            // no entry matches, tvRule keeps whatever text the layout gave it.
            if (config.dict == "points_desc" && config.value) {
                binding.tvRule.text = config.desc
                break
            }
        }
    }

    private fun freshEarn(earn: AnchorEarn) {
        // The rule text is set in initView but is shown only here, once earnings have loaded.
        binding.tvRule.isVisible = true
        binding.incomeVideo.text = earn.all_earn_num
        binding.incomeGift.text = earn.week_earn_num
        binding.incomeIntegral.text = earn.earn_num

        // Each row is built as a label, a 5dp gap, then the value; setForegroundColor applies to
        // the last appended part, so only the value is colored.
        SpanUtils.with(binding.callTime)
            .append(getString(R.string.anchor_call_time))
            .appendSpace(5.dp)
            .append("${((earn.video_earn.duration ?: 0) / 60)} min")
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.callCount)
            .append(getString(R.string.anchor_call_count))
            .appendSpace(5.dp)
            .append(earn.video_earn.order_count)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.callIntegralIncome)
            .append(getString(R.string.anchor_integral_income))
            .appendSpace(5.dp)
            .append(earn.video_earn.earn_num)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.integralGift)
            .append(getString(R.string.anchor_gift_income))
            .appendSpace(5.dp)
            .append(earn.gift_earn.earn_num)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        // The photo and video unlock rows reuse the same unlock_times and integral income labels,
        // so only their position in the layout tells them apart.
        SpanUtils.with(binding.tvPhotoUnlockCount)
            .append(getString(R.string.unlock_times))
            .appendSpace(5.dp)
            .append(earn.private_photo_earn.order_count)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.tvPhotoIncome)
            .append(getString(R.string.anchor_integral_income))
            .appendSpace(5.dp)
            .append(earn.private_photo_earn.earn_num)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.tvVideoUnlockCount)
            .append(getString(R.string.unlock_times))
            .appendSpace(5.dp)
            .append(earn.private_video_earn.order_count)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.tvVideoIncome)
            .append(getString(R.string.anchor_integral_income))
            .appendSpace(5.dp)
            .append(earn.private_video_earn.earn_num)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        SpanUtils.with(binding.tvLiveTime)
            .append(getString(R.string.anchor_live_time))
            .appendSpace(5.dp)
            .append("${((earn.live_earn.duration ?: 0) / 60)} min")
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()
        SpanUtils.with(binding.tvLiveCount)
            .append(getString(R.string.anchor_live_count))
            .appendSpace(5.dp)
            .append(earn.live_earn.order_count)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()
        SpanUtils.with(binding.tvLiveIncome)
            .append(getString(R.string.anchor_integral_income))
            .appendSpace(5.dp)
            .append(earn.live_earn.earn_num)
            .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
            .create()

        // Setting a listener replaces the one set in initView; this one also opens the withdrawal
        // confirmation.
        binding.btnIncomeDetail.setOnClickListener {
            findNavController().navigate(IncomeFragmentDirections.actionIncomeFragmentToConfirmWithdrawalFragment())
        }
    }

}
