/*
 * Shows one user's videos in a vertical pager built from JSON navigation arguments, where only the
 * selected page is marked playable and gets played. Clicks on item children start a live room,
 * open chat, place a call, follow the user, or like or unlike a video through view models. The
 * results come back asynchronously to LiveData observers in initObserver, which update the
 * adapter. Click handlers store unLockIndex, mFollowClickedPosition and currentVideoUrl so the
 * observers know which item a result belongs to. ZegoUtil is initialised in initView and destroyed
 * in onDestroy with the same class-name key.
 */
package com.valsalor.live.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserVideoEvent
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.popup.TipUnlockPopup
import com.valsalor.live.common.popup.preview.PreviewViewModel
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.ZegoUtil
import com.valsalor.live.data.User
import com.valsalor.live.data.UserVideo
import com.valsalor.live.databinding.FragmentVideoManagePlayerBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.mine.adapter.VideoPlayerAdapter
import com.valsalor.live.ui.mine.viewmodel.VideoPlayerManageViewModel
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.live.ui.web.WebTools
import com.valsalor.netease.signalling.SignalLingHelper
import me.jessyan.autosize.utils.ScreenUtils

class VideoPlayerManageFragment : BaseImmersionFragment<FragmentVideoManagePlayerBinding>() {
    private val args: VideoPlayerManageFragmentArgs by navArgs()

    /**
     * Stays null until initView assigns it, so the lifecycle callbacks and observers do nothing
     * before then.
     */
    private var mAdapter: VideoPlayerAdapter? = null

    /**
     * Makes onPageSelected ignore the initial jump to args.position; it is cleared inside the same
     * posted block that makes that jump.
     */
    private var isFirstLoad = true

    //关注点击的item位置
    private var mFollowClickedPosition = 0

    private val mCallViewModel: CallViewModel by activityViewModels()
    private val mUserViewModel: UserViewModel by viewModels()

    internal val mPreviewViewModel: PreviewViewModel by viewModels()
    private val videoPlayerManageViewModel: VideoPlayerManageViewModel by viewModels()

    internal val mPayViewModel: PayViewModel by viewModels()
    /**
     * The item of the last unlock request. viewPrivateVideo falls back to it when no item has the
     * answer's id.
     */
    internal var unLockIndex: Int = 0
    /**
     * Set on every unlock click in both the VIP and non-VIP paths, so the needToPay observer can
     * report which video triggered the purchase.
     */
    private var currentVideoUrl: String = ""
    /**
     * One lazily built popup is reused for every purchase; submitting a goods item requests a
     * payment order, and paipaiLiveData later opens the pay page with it.
     */
    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(requireContext())
            .setSubmitListener {
                mPayViewModel.subPaiPai(it.goods_id, it.money)
            }
    }
    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ZegoUtil.init(javaClass.name)
        (binding.commonBack.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        binding.commonBack.setOnClickListener { findNavController().popBackStack() }

        val user = GsonUtils.fromJson(args.userInfo, User::class.java)
        val videoList: List<UserVideo> = GsonUtils.fromJson(args.videoList, GsonUtils.getListType(UserVideo::class.java))

        // Only the video at the starting index is flagged playable; for example, with four videos
        // and position 2, only the third one gets canPlay true.
        videoList.onEach { it.canPlay = videoList.indexOf(it) == args.position }

        val adapter = VideoPlayerAdapter(user)
        // The callback receives the video and its adapter index.
        adapter.onUnLockedClickListener = { userVideo, index ->
            currentVideoUrl = userVideo.video_url
            if (AccountHelper.isVip()) {
                // Set right before each request so the viewPrivateVideo observer can fall back to
                // this item.
                unLockIndex = index
                mPreviewViewModel.unlockVideo(user.id, userVideo.id.toString())
            } else {
                XPopup.Builder(requireContext())
                    .asCustom(TipUnlockPopup(requireContext(), getString(R.string.confirm_to_unlock_video))
                        .setSubmitListener {
                            unLockIndex = index
                            mPreviewViewModel.unlockVideo(user.id, userVideo.id.toString())
                        })
                    .show()

                // Tracked when the confirmation popup is shown, not when the user confirms.
                TATrack.startPrivateVideo(userVideo, user.private_video_gold_price)

            }
        }
        adapter.addData(videoList)
        // Only these view ids reach the child click listener below.
        adapter.addChildClickViewIds(
                R.id.iv_head,
                R.id.ll_zan,
                R.id.ib_talk,
                R.id.ib_video,
                R.id.btn_live)
        adapter.setOnItemChildClickListener { _, view: View, position: Int ->
            when (view.id) {
                R.id.btn_live -> {
                    user.live_num?.let { WatchLiveActivity.joinRoom(requireContext(), it) }
                }
                R.id.ib_talk -> {
                    //判断是否有chatFragment,防止多次点击跳转
                    if (!findNavController().popBackStack(R.id.chatFragment, false)) {
                        findNavController().navigate(SplashFragmentDirections.actionGlobalChatFragment(user.id.toString()))
                        TATrack.visitMsgChat(user.id.toString(), TATrack.ChatFrom.FROM_ANCHOR_DETAIL)
                    }
                }
                R.id.ib_video -> {
                    // Two timestamps are read moments apart and passed as separate call arguments.
                    val startTime = (PhpCurrentTimeUtils.currentTimeMillis())
                    // No call is placed when there is no logged-in user.
                    AccountHelper.getUserInfo()?.let {
                        mCallViewModel.run {
                            call(SignalLingHelper.getInstance().requestId, it.id, user.id, startTime, PhpCurrentTimeUtils.currentTimeMillis(), user.sourceType)
                        }

                        TATrack.callPre(TATrack.CallFrom.FROM_VIDEO)
                    }
                }
                R.id.iv_head -> {
                    // Remembered so the attentionChange observer updates this row, because the bus
                    // event itself carries no position.
                    mFollowClickedPosition = position
                    mUserViewModel.attentionUser(user.id)
                    // The fan count is sent as it will be after the follow, that is, current plus
                    // one.
                    TATrack.clickFollow(user.id.toString(), user.user_fans_count + 1, TATrack.FollowPageButton.VIDEO_PLAY)
                }
                R.id.ll_zan -> {
                    // like_status 0 means the video is not liked and sends a like; any other value
                    // cancels. The position passed here is the one zanState later applies to.
                    if (adapter.data[position].like_status == 0) {
                        videoPlayerManageViewModel.likeUserVideo(view, position, user.id, adapter.data[position])
                    } else {
                        videoPlayerManageViewModel.cancelLikeUserVideo(view, position, user.id, adapter.data[position])
                    }
                }
            }
        }

        mAdapter = adapter

        binding.vpVideo.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vpVideo.adapter = mAdapter
        // Stops the pager from restoring its own saved page, so the starting page always comes
        // from args.position.
        binding.vpVideo.isSaveEnabled = false
        // Posted so the jump, made without animation, runs after the pager has its adapter.
        binding.vpVideo.post {
            binding.vpVideo.setCurrentItem(args.position, false)
            isFirstLoad = false
        }
        binding.vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (isFirstLoad) {
                    return
                }

                // Moves the playable flag to the newly selected page before play starts.
                videoList.onEach { it.canPlay = videoList.indexOf(it) == position }
                // Posted so playback begins after the page change has been processed.
                binding.vpVideo.post {
                    mAdapter?.playVideo(position)
                }

                TATrack.viewVideo(user.id.toString(), videoList[position].video_url, 0)
                TATrack.viewPrivateVideo(user.id.toString(), false)

            }
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoManagePlayerBinding {
        return FragmentVideoManagePlayerBinding.inflate(inflater)
    }

    override fun onDestroy() {
        // The adapter's player is cleared before the engine is destroyed under the key used in
        // initView.
        mAdapter?.clearPlayer()
        ZegoUtil.destroyZegoExpressEngine(javaClass.name)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mAdapter?.resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        mAdapter?.pauseVideo()
    }

    override fun initObserver() {
        super.initObserver()

        // A payment order created from the recharge popup opens the web payment page.
        mPayViewModel.paipaiLiveData.observe(this, {
            WebTools.startPay(requireContext(), it)
        })
        //关注
        Bus.attentionChange.observe(this, {
            mAdapter?.setFollowStatus(mFollowClickedPosition)
        })
        // The observed value is the new like status, applied at the position the view model stored
        // with the request.
        videoPlayerManageViewModel.zanState.observe(this, {
            mAdapter?.setDataLikeStatus(videoPlayerManageViewModel.position, it)
        })
        mPreviewViewModel.viewPrivateVideo.observe(this, { userVideo ->
            val index = mAdapter?.data?.indexOfFirst { it.id.toString() == userVideo.user_photo_id }?.takeIf { it >= 0 } ?: unLockIndex
            // The returned URL replaces the item's locked one, and the item is marked playable,
            // rebound and played; other screens are told through the bus.
            mAdapter?.data?.get(index)?.video_url = userVideo.video_url
            mAdapter?.data?.get(index)?.canPlay = true
            mAdapter?.notifyItemChanged(index)
            mAdapter?.playVideo(index)
            Bus.unlockPrivateVideo().post(UserVideoEvent(userVideo))
        })

        mPreviewViewModel.needToPay.observe(this) {
            // An insufficient balance fetches quick-pay goods, and goodsListData then shows the
            // recharge popup.
            mPayViewModel.getQuickPayGoods()
            TATrack.goldBuyFrom(TATrack.GoldActionFrom.PRIVATE_VIDEO, mAdapter?.userInfo, currentVideoUrl)
        }

        mPayViewModel.goodsListData.observe(this) {
            XPopup.Builder(requireContext())
                .asCustom(quickRechargePopup.apply { setBag(it) })
                .show()
        }
        mPayViewModel.charge.observe(this) {
            // Only a true result closes the popup; false leaves it open for another attempt.
            if (it) quickRechargePopup.dismiss()
        }

        mPayViewModel.apiLoading.observe(this, {
            if (it) showLoading() else hideLoading()
        })
    }
}
