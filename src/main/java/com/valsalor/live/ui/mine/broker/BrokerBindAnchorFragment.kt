/*
 * Shows one anchor bound to the current broker: the anchor arrives as JSON in a navigation
 * argument and fills the header, while its earnings come from the activity-scoped view model and
 * fill the income panels. initView must run first, because it decodes brokerBindAnchor and both
 * loadData and initHead read it. loadData requests the earnings and passes the anchor's user_id to
 * the embedded income detail fragment. The earnings LiveData drives updateUI, which also caches
 * the AnchorEarn needed by the unbind popup. Unbinding goes from the popup's confirm callback to
 * the view model, then back through unBindBrokerLiveData to unBind.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.popup.UnBindPopup
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.AnchorEarn
import com.valsalor.live.data.BrokerBindAnchor
import com.valsalor.live.databinding.FragmentBrokerBindAnchorBinding
import com.valsalor.live.ui.mine.broker.viewmodel.BrokerBindViewModel

class BrokerBindAnchorFragment: BaseImmersionFragment<FragmentBrokerBindAnchorBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets this same instance,
     * including whichever screen shows the anchor list that refreshAnchorList reloads.
     */
    internal val mBindViewModel by activityViewModels<BrokerBindViewModel>()
    private val args by navArgs<BrokerBindAnchorFragmentArgs>()
    /**
     * Assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var brokerBindAnchor: BrokerBindAnchor

    /**
     * Stays null until the first earnings arrive; while it is null, tapping unbind does nothing.
     */
    private var anchorEarn: AnchorEarn? = null

    override fun initView(savedInstanceState: Bundle?) {
        brokerBindAnchor = GsonUtils.fromJson(args.bindAnchor, BrokerBindAnchor::class.java)
        binding.includeToolbar.run {
            lineBottom.visibility = View.INVISIBLE
            commonTitle.text = getString(R.string.anchor_income)
            // Back first closes the income detail panel if it is shown
            commonBack.setOnClickListener {
                // The container hosts the income detail fragment and is shown by btnIncomeDetail,
                // so back hides it instead of leaving the screen.
                if (binding.container.visibility == View.VISIBLE) {
                    binding.container.visibility = View.INVISIBLE
                } else {
                    findNavController().popBackStack()
                }
            }
            commonRightTv.text = getString(R.string.unbind)
            // Debounced so that quick repeated taps open only one popup.
            ClickUtils.applySingleDebouncing(commonRightTv) {
                // The popup is shown only after earnings have loaded, because it receives the
                // cached earn_num along with the anchor.
                anchorEarn?.let {
                    XPopup.Builder(requireContext())
                        .asCustom(
                            UnBindPopup(
                                requireContext(), brokerBindAnchor.anchor, it.earn_num
                            ).setBindConfirm {
                                // Runs only on confirm; the result returns through
                                // unBindBrokerLiveData and is handled by unBind.
                                mBindViewModel.unbindBroker(brokerBindAnchor.anchor.user_id)
                            })
                        .show()
                }
            }
            commonRightTv.setVisible(true)
        }
        ClickUtils.applySingleDebouncing(binding.btnIncomeDetail) {
            binding.container.visibility = View.VISIBLE
        }
    }


    override fun loadData() {
        mBindViewModel.getBindUserEarn(brokerBindAnchor.anchor.user_id)
        initHead()
        // The cast requires R.id.container to already hold a BrokerIncomeDetailFragment; the
        // bundle hands it the anchor's ID under the user_id key.
        with(childFragmentManager.findFragmentById(R.id.container) as BrokerIncomeDetailFragment) {
            val bundle = Bundle()
            bundle.putInt("user_id",brokerBindAnchor.anchor.user_id)
            this.arguments=bundle
        }
    }

    private fun initHead() {
        brokerBindAnchor.anchor.run {
            ImageLoader.load(
                binding.ivAvatar,
                head_img_url,
                ImageLoader.sCircleHeadConfig
            )
            binding.onlineStatus.setStatus(online_status)
            binding.tvNikeName.text = nick_name
            binding.tvId.text = StringUtils.getString(R.string.user_id, user_id)
            // The flag drawable is sized to the country text's line height, so the flag and the
            // text line up.
            val countryDrawable = PrettyUtils.getFlags(
                requireContext(),
                country,
                binding.tvCountry.lineHeight,
            )
            binding.tvCountry.text = PrettyUtils.getCountryName(brokerBindAnchor.anchor.country)
            binding.locationFlag.setImageDrawable(countryDrawable)
        }
    }

    override fun initObserver() {
        mBindViewModel.run {
            anchorEarnInfoData.observe(this@BrokerBindAnchorFragment, ::updateUI)
            unBindBrokerLiveData.observe(this@BrokerBindAnchorFragment, ::unBind)
        }
    }

    /**
     * Shows a success toast, leaves this screen, and then asks the shared view model to reload the
     * anchor list, so the previous screen no longer shows the removed anchor.
     */
    private fun unBind(unBind: Boolean) {
        ToastUtils.showShort(getString(R.string.unbind_success))
        findNavController().popBackStack()
        mBindViewModel.refreshAnchorList()
    }

    /**
     * Caches the earnings for the unbind popup, then writes the three totals as plain text and
     * each breakdown line as a label, a 5dp gap, and a value.
     */
    private fun updateUI(earn: AnchorEarn) {
        anchorEarn = earn
        with(binding) {
            incomeVideo.text = earn.all_earn_num
            incomeGift.text = earn.week_earn_num
            incomeIntegral.text = earn.earn_num

            // In SpanUtils, setForegroundColor styles the segment appended just before it, so only
            // the value is colored. A null duration counts as 0, and the integer division drops
            // the remainder, so a duration of 150 shows as "2 min".
            SpanUtils.with(callTime)
                .append(getString(R.string.anchor_call_time))
                .appendSpace(5.dp)
                .append("${(earn.video_earn.duration ?: 0)/60} min")
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(callCount)
                .append(getString(R.string.anchor_call_count))
                .appendSpace(5.dp)
                .append(earn.video_earn.order_count)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(callIntegralIncome)
                .append(getString(R.string.anchor_integral_income))
                .appendSpace(5.dp)
                .append(earn.video_earn.earn_num)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(integralGift)
                .append(getString(R.string.anchor_gift_income))
                .appendSpace(5.dp)
                .append(earn.gift_earn.earn_num)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()

            // The private photo and private video rows share the same unlock-count and income
            // labels, and each row reads its own earnings object.
            SpanUtils.with(tvPhotoUnlockCount)
                .append(getString(R.string.unlock_times))
                .appendSpace(5.dp)
                .append(earn.private_photo_earn.order_count)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(tvPhotoIncome)
                .append(getString(R.string.anchor_integral_income))
                .appendSpace(5.dp)
                .append(earn.private_photo_earn.earn_num)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(tvVideoUnlockCount)
                .append(getString(R.string.unlock_times))
                .appendSpace(5.dp)
                .append(earn.private_video_earn.order_count)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(tvVideoIncome)
                .append(getString(R.string.anchor_integral_income))
                .appendSpace(5.dp)
                .append(earn.private_video_earn.earn_num)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()

            // The live time uses the same conversion as the call time: a null duration gives "0
            // min", and 59 also gives "0 min".
            SpanUtils.with(tvLiveTime)
                .append(getString(R.string.anchor_live_time))
                .appendSpace(5.dp)
                .append("${(earn.live_earn.duration?:0)/60} min")
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(tvLiveCount)
                .append(getString(R.string.anchor_live_count))
                .appendSpace(5.dp)
                .append(earn.live_earn.order_count)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
            SpanUtils.with(tvLiveIncome)
                .append(getString(R.string.anchor_integral_income))
                .appendSpace(5.dp)
                .append(earn.live_earn.earn_num)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color_333333))
                .create()
        }
    }

    /**
     * Inflates without a parent, so the root view is not attached to the container and takes no
     * layout params from it.
     */
    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): FragmentBrokerBindAnchorBinding {
        return FragmentBrokerBindAnchorBinding.inflate(inflater)
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false)
    }

    companion object {
         /**
          * Returns an instance with no arguments, so args.bindAnchor can be read only after a
          * caller supplies the arguments, as navigation does.
          */
         fun getInstance(): BrokerBindAnchorFragment {
            return BrokerBindAnchorFragment()
        }
    }
}
