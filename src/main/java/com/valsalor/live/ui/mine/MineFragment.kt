/*
 * Shows the signed-in user's profile on the "mine" screen and routes taps to the profile, income,
 * wallet, anchor, broker, setting and VIP screens. User data first comes from AccountHelper's
 * cache. After that it comes from MineViewModel.userData, which is refetched on the user-info bus
 * event or when navigation returns to this destination. updateUser writes each user into the views
 * and stores it back in AccountHelper. Anchor, broker and setting taps only send a view-model
 * request, and the matching observer in initObserver navigates once a result arrives. uid also
 * serves as the marker for whether the destination listener has been added, and onDestroyView
 * removes that listener.
 */
package com.valsalor.live.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.checkIsAdd
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.getNumberFormat
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentMineBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.main.MainFragmentDirections
import com.valsalor.live.ui.mine.viewmodel.MineViewModel
import com.valsalor.live.ui.mine.wallet.WalletActivity

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Scoped to the host activity, so this view model instance is shared with other fragments of
     * the same activity.
     */
    private val mViewModel: MineViewModel by activityViewModels()

    /**
     * Stays 0 until updateUser applies a user. It is passed to the profile screen and also gates
     * registration of the destination listener.
     */
    private var uid = 0

    /**
     * Taken from user.isGuildAnchor(). It chooses which broker request the broker tap sends.
     */
    private var guildAnchor = false

    override fun initView(savedInstanceState: Bundle?) {
        // The cached user, if there is one, is shown at once; otherwise the views wait for
        // userData.
        AccountHelper.getUserInfo()?.run {
            updateUser(this)
        }
        initOnClick()
    }


    private fun initOnClick() {
        // Debouncing drops rapid repeat taps, so one tap cannot navigate twice.
        ClickUtils.applySingleDebouncing(binding.ivMeInfo) {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToMineIndexFragment(uid))
        }
        ClickUtils.applySingleDebouncing(binding.setIncome) {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToIncomeFragment())
        }
        ClickUtils.applySingleDebouncing(binding.clWallet) {
            ActivityUtils.startActivity(Intent(requireContext(), WalletActivity::class.java))
        }
        ClickUtils.applySingleDebouncing(binding.setBeAnchor) {
            // With both permissions granted, the audit config is requested with argument 1, and
            // the answer is handled by the configAnchorStateData observer. Otherwise the user goes
            // to the permission screen first.
            if (PermissionUtils.isGranted("CAMERA", "MICROPHONE")) {
                mViewModel.getAuditConfig(1)
            } else {
                findNavController().navigate(MainFragmentDirections.actionGlobalToPermissionFragment())
            }
        }
        ClickUtils.applySingleDebouncing(binding.setBroker) {
            // Guild anchors fetch broker info, which leads to the broker-anchor screen. Everyone
            // else fetches the broker audit state, handled by configBrokerStateData.
            if (guildAnchor) {
                mViewModel.getBrokerInfo()
            } else {
                mViewModel.getUserBrokerAudit()
            }
        }
        ClickUtils.applySingleDebouncing(binding.setSetting) {
            // The settings screen opens only after settingConfigData emits; the emitted value
            // itself is ignored.
            mViewModel.getSettingConfig()
        }

        ClickUtils.applySingleDebouncing(binding.clVip) {
            // Existing VIPs go to the rights page, and others go to the VIP page.
            if (AccountHelper.isVip()) {
                findNavController().navigate(MainFragmentDirections.actionVIPFragmentToVIPRightFragment())
            } else {
                findNavController().navigate(MainFragmentDirections.actionMainFragmentToVIPFragment())
            }
        }
    }

    override fun initObserver() {
        // The bus event only triggers a refetch; the views change when userData delivers the new
        // user.
        Bus.userInfoChange.observe(this) {
            mViewModel.getUserInfo()
        }
        Bus.goldChangeEvent().observe(this) {
            // Only the gold text is refreshed here, formatted by getNumberFormat; other fields are
            // untouched.
            binding.tvGold.text = it.gold_num.getNumberFormat()
        }
        mViewModel.userData.observe(this) {
            updateUser(it)
        }
        mViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        //请求主播认证入口配置
        mViewModel.configAnchorStateData.observe(this) { it ->
            checkIsAdd {
                // Maps the anchor audit state. 0 shows a toast, 1 to 3 open the result page, 4 the
                // qualifications page and 5 the certification form. Any other value does nothing,
                // but visitAnchorApply is still tracked for every value.
                when (it) {
                    0 -> {
                        ToastUtils.showShort(getString(R.string.verify_the_anchor))
                    }

                    1, 2, 3 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToAnchorCertificationResultFragment())
                    }

                    4 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToAnchorQualificationsFragment())
                    }

                    5 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToAnchorCertificationFragment())
                    }

                    else -> {}
                }
                TATrack.visitAnchorApply()
            }

        }
        //请求经纪人
        mViewModel.configBrokerStateData.observe(this) {
            checkIsAdd {
                // 0 opens broker binding with argument 0, 1 or 3 the result page, and 2 the broker
                // page. Unlisted values navigate nowhere, yet visitAgentApply is still tracked.
                when (it) {
                    0 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToBrokerBindCertificationFragment(0))
                    }

                    1, 3 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToBrokerCertificationResultFragment())
                    }

                    2 -> {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToBrokerFragment())
                    }
                }
                TATrack.visitAgentApply()
            }
        }

        mViewModel.settingConfigData.observe(this) {
            checkIsAdd {
                findNavController().navigate(MainFragmentDirections.actionMainFragmentToSettingFragment())
            }
        }
        mViewModel.brokerInfoData.observe(this) {
            checkIsAdd {
                findNavController().navigate(MainFragmentDirections.actionMainFragmentToBrokerAnchorFragment())
            }
        }
    }

    /**
     * Refetches the user when navigation returns to the destination whose label matches
     * currentDestinationLabel. The isResumed check skips the refetch while this fragment is not
     * resumed.
     */
    private val mOnDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.label.toString() == currentDestinationLabel && isResumed) {
            mViewModel.getUserInfo()
        }
    }

    /**
     * Applies one user to every profile view and keeps uid, guildAnchor and the AccountHelper
     * cache in step with it.
     */
    private fun updateUser(user: User) {
        // A zero uid means no user has been applied yet, so the destination listener is added here
        // rather than on every update.
        if (uid == 0) {
            findNavController().addOnDestinationChangedListener(mOnDestinationChangedListener)
        }
        binding.tvNikeName.text = user.nickName
        uid = user.id
        guildAnchor = user.isGuildAnchor()
        binding.tvId.text = StringUtils.getString(R.string.user_id, user.id)
        binding.ltLevel.setLevel(user)
        // The avatar frame view is hidden when the frame URL is null or empty, and loaded and
        // shown otherwise.
        if (user.vip_avatar_frame.isNullOrEmpty()) {
            binding.ivAvatarAround.setVisible(false)
        } else {
            binding.ivAvatarAround.setVisible(true)
            ImageLoader.load(binding.ivAvatarAround, user.vip_avatar_frame, ImageLoader.sCropCenterConfig)
        }
        ImageLoader.load(binding.ivAvatar, user.avatar, ImageLoader.sHeadConfig)
        // Caching the user lets the next initView show this data before any refetch.
        AccountHelper.setUserInfo(user)
        // VIP
        if (user.isVip) {
            binding.ivVipTag.visibility = View.VISIBLE
            Glide.with(this).load(user.vip_identification).into(binding.ivVipTag)
            binding.tvViewVip.text = getString(R.string.view_rights)
        } else {
            binding.tvViewVip.text = getString(R.string.exchange_now)
            binding.ivVipTag.visibility = View.GONE
        }
        // The raw gold string is shown here without getNumberFormat, unlike the bus path above.
        binding.tvGold.text = user.gold_num
    }

    override fun onDestroyView() {
        // Pairs with the registration in updateUser, so the listener does not outlive this view.
        findNavController().removeOnDestinationChangedListener(mOnDestinationChangedListener)
        LogUtils.dTag("MineFragment", "销毁这个fragment监听")
        super.onDestroyView()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // Inflated without attaching to the container.
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Tracks a visit each time the fragment resumes, not just on creation.
        TATrack.visitMy()
    }

    companion object {

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
