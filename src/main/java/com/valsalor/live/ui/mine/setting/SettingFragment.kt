/*
 * Settings screen that shows the app version and cache size and links to the user agreement,
 * privacy policy, feedback, permission management, cache clearing and logout. The server config
 * arrives through settingConfigData on the activity-scoped MineViewModel. update() then fills the
 * feedback data and the policy URLs and shows or hides the optional rows. Until that happens the
 * lateinit fields stay unset, and taps on the dependent rows do nothing. Logout runs in order: a
 * confirm dialog, then a provider sign-out chosen by AccountHelper.loginType, then
 * mViewModel.logout(). The resulting logoutLiveData emission clears talk status and relaunches the
 * app.
 */
package com.valsalor.live.ui.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.utils.CleanDataUtils
import com.valsalor.live.data.Feedback
import com.valsalor.live.data.SettingConfig
import com.valsalor.live.databinding.FragmentSettingsBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.signin.FaceBookLoginManager
import com.valsalor.live.ui.signin.GoogleLoginManager
import com.valsalor.live.ui.signin.OnGoogleSignOutListener
import java.util.Locale

/**
 * 设置
 *
 */
class SettingFragment : BaseImmersionDarkFragment<FragmentSettingsBinding>(),
    View.OnClickListener {
    /**
     * These three fields are assigned only in update(); onClick checks isInitialized before using
     * any of them.
     */
    private lateinit var feedback: Feedback
    private lateinit var policy: String
    private lateinit var protocol: String
    /**
     * Because it is activity-scoped, this MineViewModel instance is shared with other fragments
     * hosted by the same activity.
     */
    private val mViewModel: MineViewModel by activityViewModels()

    /**
     * This calls the private no-argument initView overload after the toolbar is set up; the names
     * differ only by parameter list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.apply {
            commonTitle.text = getString(R.string.setting)
            commonBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        initView()
        initClick()
    }

    /**
     * The cache size is computed twice here, once for the log and once for the label; clearing the
     * cache later refreshes the label again.
     */
    private fun initView() {
        binding.apply {
            tvAbout.text = "v" + AppUtils.getAppVersionName()
            LogUtils.d("CacheDiskStaticUtils---${CleanDataUtils.getTotalCacheSize(requireContext())}")
            tvCache.text = CleanDataUtils.getTotalCacheSize(requireContext())
        }
    }

    private fun initClick() {
        binding.apply {
            tvUserPolicy.setOnClickListener(this@SettingFragment)
            tvPrivacyPolicy.setOnClickListener(this@SettingFragment)
            tvFeedback.setOnClickListener(this@SettingFragment)
            tvPermission.setOnClickListener(this@SettingFragment)
            // The switch writes straight to AccountHelper.autoTranslation, and update() reads that
            // value back into the switch on each config emission.
            switchTranslate.setOnCheckedChangeListener { _, isChecked ->
                AccountHelper.autoTranslation = isChecked
            }
            llCache.setOnClickListener(this@SettingFragment)
            setLogout.setOnClickListener(this@SettingFragment)
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so both observers stop with the fragment's
     * lifecycle.
     */
    override fun initObserver() {
        mViewModel.settingConfigData.observe(this,
            Observer {
                update(it)
            }
        )

        mViewModel.logoutLiveData.observe(this, Observer {
            onLogout(it)
        })
    }

    /**
     * Row visibility follows the config switches. The URL language is picked by comparing the
     * system language code with Locale("zh").language, which is "zh". So any Chinese locale, such
     * as zh-CN or zh-TW, gets the zh URLs, and every other language, for example "fr", gets the
     * English ones.
     */
    private fun update(settingConfig: SettingConfig) {
        binding.apply {
            //设置意见反馈
            feedback = settingConfig.feedback
            tvFeedback.visibility =
                if (settingConfig.feedback.feedback_switch.value) View.VISIBLE else View.GONE
            switchTranslate.isChecked = AccountHelper.autoTranslation

            //判断配置文件切换语言
            llTranslate.visibility = if (settingConfig.auto_trans.translation.translation_switch.value) View.VISIBLE else View.GONE
            val systemLanguage = LanguageUtils.getSystemLanguage();
            when (systemLanguage.language) {
                Locale("zh").language -> {//中文
                    //隐私政策
                    policy = settingConfig.protocol.privacy_policy.zh_privacy_policy.value
                    //用户协议
                    protocol = settingConfig.protocol.protocol_user.zh_protocol_user.value
                }
                //英文
                else -> {
                    //隐私政策
                    policy = settingConfig.protocol.privacy_policy.en_privacy_policy.value
                    //用户协议
                    protocol = settingConfig.protocol.protocol_user.en_protocol_user.value
                }
            }
        }
    }

    /**
     * This dispatches on the clicked view's id. The agreement, policy and feedback entries return
     * silently if update() has not yet run.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_user_policy -> {
                if (!::protocol.isInitialized) return
                findNavController().navigate(
                    SettingFragmentDirections.actionSettingFragmentToWebFragment(protocol,
                        getString(R.string.user_agreement))
                )
            }
            R.id.tv_privacy_policy -> {//隐私政策
                if (!::policy.isInitialized) return
                findNavController().navigate(
                    SettingFragmentDirections.actionSettingFragmentToWebFragment(policy,
                        getString(R.string.privacy_policy))
                )
            }
            R.id.tv_feedback -> {//意见反馈
                if (!::feedback.isInitialized) return
                findNavController().navigate(
                    SettingFragmentDirections.actionSettingFragmentToFeedbackFragment(feedback.feedback_content.value,feedback.feedback_screen_must.value,feedback.feedback_contact_must.value)
                )
            }
            R.id.tv_permission -> {//权限管理
                findNavController().navigate(
                    SettingFragmentDirections.actionSettingFragmentToPermissionFragment()
                )
            }
            // The size is read again after clearing, so the label shows whatever cache is left.
            R.id.ll_cache -> {//清除缓存
                CleanDataUtils.clearAllCache(requireContext())
                binding.tvCache.text = CleanDataUtils.getTotalCacheSize(requireContext())
            }
            // The confirm dialog has an empty title, and only its confirm button calls logout().
            // isDestroyOnDismiss releases the popup once it closes.
            R.id.set_logout -> {//退出登录
                //不带图片的窗口
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "",
                        getString(R.string.logout_message),
                        getString(R.string.common_cancel),
                        getString(R.string.common_ok),
                        {
                            logout()
                        }, null, false
                    )
                    .show()
            }
        }
    }


    /**
     * This runs when logoutLiveData emits. Talk status is cleared first, then the whole app is
     * relaunched so no logged-in state carries over.
     */
    private fun onLogout(isLogout: Boolean) {
        TalkHelper.instance.clearTalkStatus()
        AppUtils.relaunchApp()
    }

    /**
     * Sign-out depends on loginType. For 1 (Google), mViewModel.logout() runs only inside the
     * sign-out success callback, so without that callback the server logout never starts. For 2
     * (Facebook), the provider sign-out is called and logout follows right away. Any other value
     * goes straight to logout.
     */
    private fun logout() {
        val loginType = AccountHelper.loginType
        if (loginType == 1) {//google
            GoogleLoginManager.googleSignOut(requireActivity(), object : OnGoogleSignOutListener {
                override fun onSignOutSuccess() {
                    mViewModel.logout()
                }
            })
        } else if (loginType == 2) {//facebook
            FaceBookLoginManager.onFaceBookOutSingOut()
            mViewModel.logout()
        } else {
            mViewModel.logout()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater)
    }

    /**
     * The page-view event is tracked on every resume, including returns from the sub-screens
     * opened here.
     */
    override fun onResume() {
        super.onResume()
        //埋点：setting页面浏览
        TATrack.visitSet()
    }
}
