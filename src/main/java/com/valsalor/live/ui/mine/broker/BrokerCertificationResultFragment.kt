/*
 * Displays the outcome of a broker certification audit. It observes brokerAuditData on the
 * activity-scoped MineViewModel it shares with the form screen. Each emitted UserBrokerAudit is
 * mapped by its audit_status to a title, image, message and retry button. The toolbar's back arrow
 * pops the navigation back stack.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.data.UserBrokerAudit
import com.valsalor.live.databinding.FragmentAnchorCertificationResultBinding
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

class BrokerCertificationResultFragment : BaseImmersionDarkFragment<FragmentAnchorCertificationResultBinding>() {
    private val mViewModel by activityViewModels<MineViewModel>()

    companion object {
        fun getInstance(): BrokerCertificationResultFragment {
            return BrokerCertificationResultFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = binding.includeToolbar
        toolBar.commonTitle.text = getString(R.string.broker_certification)
        toolBar.commonBack.setOnClickListener { findNavController().popBackStack() }
    }

    override fun initObserver() {
        mViewModel.brokerAuditData.observe(this, this::update)
    }

    /**
     * For audit_status 1, 2 and 3, title and image are auditing, success or rejected; any other
     * value falls back to the auditing title and image. Example: status 3 gives the rejected title
     * and image, the server remark as text, and a visible retry button.
     */
    private fun update(userBrokerAudit: UserBrokerAudit) {
        binding.apply {
            auditTitle.setText(
                when (userBrokerAudit.audit_status) {
                    1 -> R.string.auditing
                    2 -> R.string.audit_success
                    3 -> R.string.audit_rejected
                    else -> R.string.auditing
                }
            )
            auditImage.setImageResource(
                when (userBrokerAudit.audit_status) {
                    1 -> R.mipmap.ic_audit
                    2 -> R.mipmap.ic_audit_success
                    3 -> R.mipmap.ic_audit_rejected
                    else -> R.mipmap.ic_audit
                }
            )
            // Statuses 2 and 3 show the remark from the audit record. An unlisted status shows
            // info_in_auditing, a different string from status 1's video_in_auditing.
            auditContent.text = when (userBrokerAudit.audit_status) {
                1 -> getString(R.string.video_in_auditing)
                2 -> userBrokerAudit.remark
                3 -> userBrokerAudit.remark
                else -> getString(R.string.info_in_auditing)
            }
            auditBtn.visibility = when (userBrokerAudit.audit_status) {
                3 -> View.VISIBLE
                else -> View.GONE
            }
            // The listener is set on every update, but the button can only be tapped while
            // visible, which happens only for status 3. It opens the bind certification screen
            // with argument 1.
            auditBtn.setOnClickListener {
                findNavController().navigate(BrokerCertificationResultFragmentDirections.actionBrokerCertificationResultFragmentToBrokerBindCertificationFragment(1))
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnchorCertificationResultBinding =
        FragmentAnchorCertificationResultBinding.inflate(inflater)
}
