/*
 * Shows the result of the anchor certification audit. initView sets up the toolbar and asks the
 * activity-shared MineViewModel for the current status. initObserver then reacts to each
 * anchorAuditData value by choosing the title, image, body text and re-apply button from
 * audit_status. The view model is shared with the activity, so other screens of that activity see
 * the same data.
 */
package com.valsalor.live.ui.mine.anchor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.data.UserAnchorAudit
import com.valsalor.live.databinding.FragmentAnchorCertificationResultBinding
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

/**
 * AnchorCertificationResultFragment 主播认证状态
 */
class AnchorCertificationResultFragment : BaseImmersionDarkFragment<FragmentAnchorCertificationResultBinding>() {
    /**
     * Scoped to the hosting activity, so this fragment and its sibling fragments observe the same
     * LiveData instances.
     */
    private val mViewModel: MineViewModel by activityViewModels()

    companion object {
        fun getInstance(): AnchorCertificationResultFragment {
            return AnchorCertificationResultFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 标题
        binding.includeToolbar.commonTitle.text = getString(R.string.anchor_certification)
        // 返回
        binding.includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
        // Only starts the request; the answer comes back later through anchorAuditData, which
        // initObserver handles.
        mViewModel.getAnchorCertificationStatus()
    }

    override fun initObserver() {
        // 查询用户认证状态
        mViewModel.anchorAuditData.observe(this){
            it.apply {
                // Codes are 1 pending, 2 success and 3 rejected; any other value, for example 0,
                // falls back to the pending title and image.
                binding.auditTitle.setText(when (audit_status){
                    1 -> R.string.auditing // 审核中
                    2 -> R.string.audit_success // 认证成功
                    3 -> R.string.audit_rejected // 认证失败
                    else -> R.string.auditing
                })
                binding.auditImage.setImageResource(when (audit_status){
                    1 -> R.mipmap.ic_audit // 审核中
                    2 -> R.mipmap.ic_audit_success // 认证成功
                    3 -> R.mipmap.ic_audit_rejected // 认证失败
                    else -> R.mipmap.ic_audit
                })
                binding.auditContent.text = when (audit_status){
                    // For success or rejection the server's remark is shown as it is; every other
                    // status gets the fixed in-review text.
                    2, 3 -> remark // 审核拒绝或成功原因
                    else -> getString(R.string.video_in_auditing) // 视频审核中
                }
                // 重新认证
                val isShow = if (audit_status == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The button shows only for status 3, so re-applying is offered only after a
                // rejection; the click listener is attached in every case but cannot be reached
                // while the button is gone.
                binding.auditBtn.visibility = isShow
                binding.auditBtn.setOnClickListener{
                    findNavController().navigate(AnchorCertificationResultFragmentDirections.actionAnchorCertificationResultFragmentToAnchorCertificationFragment())
                }
                if (audit_status == 2) {
                    // After a successful audit the user info is fetched again through the shared
                    // view model, so its observers receive the refreshed data.
                    mViewModel.getUserInfo()
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnchorCertificationResultBinding {
        return FragmentAnchorCertificationResultBinding.inflate(inflater)
    }
}
