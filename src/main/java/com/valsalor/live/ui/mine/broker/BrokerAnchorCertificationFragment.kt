/*
 * Lets the user ask for the latest anchor audit state and moves to the screen that matches it. A
 * tap on the commit button only starts getAuditConfig(1) on the shared MineViewModel. The answer
 * comes back through configAnchorStateData, and the observer turns it into a toast or a navigation
 * action.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.databinding.FragmentBrokerAnchorCertificationBinding
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

/**
 * @description 房主认证
 */
class BrokerAnchorCertificationFragment : BaseFragment<FragmentBrokerAnchorCertificationBinding>() {

    // The activity's, as the host tasks screen that state 4 opens reads its task list there.
    private val mViewModel by activityViewModels<MineViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing changes on screen here: every tap sends a new request, and the screen reacts
        // only when the view model posts a state.
        binding.btnCommitAudit.setOnClickListener {
            //获取最新审核状态
            mViewModel.getAuditConfig(1)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrokerAnchorCertificationBinding {
        return FragmentBrokerAnchorCertificationBinding.inflate(inflater)
    }

    override fun initObserver() {
        // The LiveData lives as long as the activity, so a state it already holds is delivered as
        // soon as this observer becomes active, even before any tap.
        mViewModel.configAnchorStateData.observe(this) {
            // A state outside 0 to 5 matches no branch and leaves the screen as it is.
            when (it) {
                0 -> {
                    ToastUtils.showShort(getString(R.string.verify_the_anchor))
                }
                // All three states share one result screen, so the state itself is not passed
                // along.
                1, 2, 3 -> {
                    //有认证结果 跳转 结果界面
                    findNavController().navigate(
                        BrokerBindCertificationFragmentDirections
                            .actionBrokerBindCertificationFragmentToAnchorCertificationResultFragment()
                    )
                }
                4 -> {
                    findNavController().navigate(
                        BrokerBindCertificationFragmentDirections
                            .actionBrokerBindCertificationFragmentToAnchorQualificationsFragment()
                    )
                }
                5 -> {
                    findNavController().navigate(
                        BrokerBindCertificationFragmentDirections
                            .actionBrokerBindCertificationFragmentToAnchorCertificationFragment()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds a new fragment with no arguments on each call.
         */
        fun getInstance(): BrokerAnchorCertificationFragment =
            BrokerAnchorCertificationFragment()
    }
}
