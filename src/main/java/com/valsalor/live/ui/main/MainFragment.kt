package com.valsalor.live.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.valsalor.live.IncomingCallObserver
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.popup.RecommendAnchorsPopup
import com.valsalor.live.common.scheme.SchemeActionManager
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.common.storage.RewardStorage
import com.valsalor.live.common.widget.SignPopupDialog
import com.valsalor.live.databinding.FragmentMainBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.find.FindFragment
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.live.LiveFragment
import com.valsalor.live.ui.live.vm.LiveViewModel
import com.valsalor.live.ui.main.adapter.MainTabCustomView
import com.valsalor.live.ui.main.adapter.MainVpAdapter
import com.valsalor.live.ui.message.MessageFragment
import com.valsalor.live.ui.mine.MineFragment
import com.valsalor.live.ui.splash.ConfigViewModel
import com.valsalor.netease.signalling.SignalLingHelper

//首页
const val INDEX_HOME = 1
//发现
const val INDEX_FIND = 0
//消息
const val INDEX_MESSAGE = 3
//我的
const val INDEX_MINE = 4

/**
 * The main screen: the tabs of Constants.menuAnimList (find, home, live, message, mine) over a
 * ViewPager2.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    private val liveViewModel by viewModels<LiveViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val incomingCall by lazy { IncomingCallObserver(requireActivity()) }

    /** Tells the server when the app goes to the foreground (type 1) or the background (type 2). */
    private val appStatusListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) = viewModel.switchFont(1)
        override fun onBackground(activity: Activity?) = viewModel.switchFont(2)
    }

    private val tabNames = listOf(R.string.tab_find, R.string.tab_home, R.string.tab_live, R.string.tab_message, R.string.tab_mine)

    private val tabIcons = listOf(
        R.drawable.main_tab_find, R.drawable.main_tab_home, R.drawable.main_tab_live,
        R.drawable.main_tab_message, R.drawable.main_tab_mine
    )

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding =
        FragmentMainBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val fragments = listOf<Fragment>(
            FindFragment.newInstance(), HomeFragment.newInstance(), LiveFragment.newInstance(),
            MessageFragment.newInstance(), MineFragment.newInstance()
        )
        binding.viewPager.isUserInputEnabled = false
        // The five tabs live from the start: their Bus observers expect it.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        // BaseFragment keeps this view (and the pager's adapter) when the user comes back, so there
        // is no page state to restore.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = MainVpAdapter(this, fragments.withIndex().associate { it.index to it.value })
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
            tab.customView = MainTabCustomView.createView(requireActivity(), tabIcons[position])
            tab.setText(tabNames[position])
        }.attach()
        binding.viewPager.setCurrentItem(INDEX_HOME, false)
        viewModel.initMainData()
        // Calls to this user: the signalling observers (SignalLingHelper.destroy at log out undoes them)
        // hand invitations to the incoming-call screen.
        if (!SignalLingHelper.getInstance().isRegister()) SignalLingHelper.getInstance().initSDK()
        TalkHelper.instance.observeIncomingCall(incomingCall, "main", true)
        // The signed-in user's realtime socket, install source report and the server's popups.
        AppSocket.connect(this)
        configViewModel.reportTrack()
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        SchemeActionManager.doShowActionPopup()
        // The daily sign-in, until its popup has shown today.
        if (!RewardStorage.checkTodaySignReward()) viewModel.signed()
    }

    override fun initObserver() {
        Bus.switchTabEvent().observe(this) { binding.viewPager.setCurrentItem(it.index, false) }
        // A paid order (CheckPaipaiOrderTask) or another change of the user: the stored user is fetched
        // again, so the screen on top (the chat's VIP check) sees it while the tabs' observers wait behind it.
        Bus.userInfoChange.observe(this) { userViewModel.getUserInfo() }
        Bus.appActionEvent().observe(this) { SchemeActionManager.doShowActionPopup() }
        Bus.reportCallErrorEvent().observe(this) { viewModel.reportCallErrorLog(it.callId.toString(), it.reason.orEmpty()) }
        Bus.showRewardEvent().observe(this) { SchemeActionManager.showRewardPopup(it.actionData) }
        Bus.pushRecommendAnchorsEvent().observe(this) { liveViewModel.getRecommendAnchors(it.pushId) }
        viewModel.signLiveData.observe(this) {
            XPopup.Builder(requireContext()).asCustom(SignPopupDialog(requireContext(), it)).show()
        }
        liveViewModel.recommendAnchors.observe(this) { anchors ->
            if (anchors.isEmpty()) return@observe
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asCustom(RecommendAnchorsPopup(requireContext(), anchors) {
                    userViewModel.attentionUser(anchors[0].user_id, anchors.joinToString(",") { it.user_id.toString() })
                }).show()
        }
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        TalkHelper.instance.observeIncomingCall(incomingCall, "main", false)
        super.onDestroy()
    }
}
