/*
 * Lets an anchor bind to a broker by invite code. Tapping the button sends a non-blank code to
 * getBrokerByInviteCode. The brokerBindData result then opens a BindPopup, and confirming it calls
 * bindBroker with that broker's user_id. The boolean sent through bindBrokerLiveData ends in
 * onBind, which shows a toast. On success onBind also refreshes the user profile in the
 * activity-wide MineViewModel and navigates on. The page description is the first enabled
 * "broker_bind_desc" entry in Configs.descriptionConfig.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.popup.BindPopup
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.FragmentBrokerBindBinding
import com.valsalor.live.ui.mine.broker.viewmodel.BrokerViewModel
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

class BrokerBindFragment : BaseFragment<FragmentBrokerBindBinding>() {

    companion object {
        fun getInstance(): BrokerBindFragment {
            return BrokerBindFragment()
        }
    }

    private val mViewModel by viewModels<BrokerViewModel>()

    /**
     * This model is scoped to the activity, so the profile refresh after binding reaches other
     * screens that share the same activity.
     */
    private val mViewMineModel by activityViewModels<MineViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Debouncing stops a fast double tap from sending two lookups and opening two popups.
        ClickUtils.applySingleDebouncing(binding.btnBrokerAuth) {
            // Whitespace-only input is rejected, but non-blank text is sent as typed, including
            // any surrounding spaces.
            if (binding.etBrokerCode.text.isNullOrBlank()){
                ToastUtils.showShort(getString(R.string.invite_code_cant_empty))
                return@applySingleDebouncing
            }
            mViewModel.getBrokerByInviteCode(binding.etBrokerCode.text.toString())
        }

        // 经纪人报名描述
        for (config in Configs.descriptionConfig) {
            // If no entry matches, the text keeps whatever the layout sets.
            if (config.dict == "broker_bind_desc" && config.value) {
                binding.brokerBindInfo.text = config.desc
                break
            }
        }

    }

    override fun initObserver() {
        mViewModel.brokerBindData.observe(this) {
            brokerInfo(it)
        }
        mViewModel.bindBrokerLiveData.observe(this) {
            onBind(it)
        }
    }

    private fun brokerInfo(info: BrokerInfo) {
        hideLoading()
        XPopup
            .Builder(requireContext())
            .asCustom(BindPopup(
                requireContext(),
                info
            ).setBindConfirm {
                // The bind uses the looked-up broker's user_id, not the invite code the user
                // typed.
                mViewModel.bindBroker(info.user_id)
            }).show()
    }

    private fun onBind(result: Boolean) {
        if (result) {
            ToastUtils.showShort(getString(R.string.bind_success))
            mViewMineModel.getUserInfo()
            // The action comes from the parent screen's directions because this page sits inside
            // that screen's pager, and findNavController resolves to the parent's controller.
            val action =
                BrokerBindCertificationFragmentDirections.actionBrokerBindCertificationFragmentToBrokerAnchorFragment()
            findNavController().navigate(action)
        } else {
            // On failure the user stays on this page with the code still entered, so they can try
            // again.
            ToastUtils.showShort(getString(R.string.submit_failed))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrokerBindBinding {
        return FragmentBrokerBindBinding.inflate(inflater)
    }
}
