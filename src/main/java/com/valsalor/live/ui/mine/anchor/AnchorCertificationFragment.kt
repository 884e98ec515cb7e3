/*
 * Runs the anchor certification screen: the user records a video, the video is submitted, and on
 * success the screen moves to the result page. Tapping start checks camera and microphone
 * permission, then asks the shared MineViewModel to show the video view, whose visibility and
 * navigation bar style follow videoState. A returned video uri is kept in mVideoUri. The first
 * submission fetches the upload config and submits from its callback, and later submissions go out
 * directly. The audit observer hides loading and then either toasts and navigates or toasts an
 * error.
 */
package com.valsalor.live.ui.mine.anchor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.FragmentAnchorCertificationBinding
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.splash.ConfigViewModel

/**
 * 主播认证
 */
class AnchorCertificationFragment : BaseImmersionDarkFragment<FragmentAnchorCertificationBinding>() {

    companion object {
        val instance get() = AnchorCertificationFragment()
        const val REQUEST_VIDEO_CAPTURE = 1
    }

    private var configInit: Boolean = false
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, while
     * mConfigViewModel lives only as long as this fragment.
     */
    private val mViewModel: MineViewModel by activityViewModels()
    private val mConfigViewModel: ConfigViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnchorCertificationBinding {
        return FragmentAnchorCertificationBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            includeToolbar.commonTitle.text = getString(R.string.anchor_certification)
            includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
            // Debounced so quick repeated taps do not start the recording flow twice.
            ClickUtils.applySingleDebouncing(start) {
                startRecordVideo()
            }
            // Only the first entry whose dict matches and whose value is true sets the hint. If no
            // entry matches, the layout's own text stays.
            for (item in Configs.descriptionConfig) {
                if (item.dict == "anchor_cert_desc" && item.value) {
                    anchorHint.text = item.desc
                    break
                }
            }
        }
    }

    override fun initObserver() {
        mViewModel.anchorAuditStateData.observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                (it as UIResult.Success).data!!
                toast(R.string.submit_success)
                findNavController().navigate(AnchorCertificationFragmentDirections.actionAnchorCertificationFragmentToAnchorCertificationResultFragment())
            }
            if (it.isFailure()) {
                // A null error becomes a bare Throwable with a null message, so the fallback
                // submit-failed string is shown.
                val msg = ((it as UIResult.Failure).error ?: Throwable()).message
                    ?: StringUtils.getString(R.string.submit_failed)
                toast(msg)
            }
        }

        mViewModel.videoState.observe(this) {
            binding.fgVideo.isVisible = it
            if (it) {
                setTransGrayNavigationBarStyle(false)
            } else {
                // Calls the base class's bar setup to return to the default style once fgVideo is
                // hidden.
                super.initImmersionBar()
            }
        }

        // Each config emission runs configInit, which records the flag and submits the stored
        // video.
        mConfigViewModel.txCosConfigLiveData.observe(this, this::configInit)
    }

    private lateinit var mVideoUri: Uri

    /**
     * Reads mVideoUri, so it relies on onActivityResult having stored the uri before the config
     * request it started delivers.
     */
    private fun configInit(isInit: Boolean) {
        configInit = isInit
        mViewModel.submitVideo(mVideoUri)
    }

    private fun startRecordVideo() {
        if (PermissionUtils.isGranted("CAMERA", "MICROPHONE")) {  // check if has permissions
            dispatchTakeVideoIntent()
        } else { // not have permissions
            ToastUtils.showShort(R.string.required_camera_microphone)
            PermissionUtils.permission("CAMERA", "MICROPHONE")
                .request()
        }
    }

    private fun dispatchTakeVideoIntent() {
        mViewModel.showVideo(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Canceled captures, other request codes and a null uri all leave the screen unchanged,
        // with no loading shown.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            val videoUri: Uri? = intent?.data
            videoUri?.let {
                showLoading()
                mVideoUri = videoUri
                if (!configInit) {
                    mConfigViewModel.getTxCosConfig()
                } else {
                    mViewModel.submitVideo(mVideoUri)
                }
            }
        }
    }
}
