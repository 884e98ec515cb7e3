/*
 * Shows the result of a finished match: fills the avatar, nickname, like status and a photo banner
 * for the matched user, and offers close, chat, call and match-again actions. The call_id in the
 * activity-scoped MatchTalkViewModel is sent to FindViewModel.getMatchUserInfo, and the
 * matchUserInfo LiveData that answers it drives updateMatch. Both matchState and the match-again
 * button go through updateState, which can start a new match request; a successful matchCallBack
 * then navigates to the match screen. The user id used for chat, call and tracking is read from
 * MatchTalkViewModel.otherUser, not from the loaded MatchUserInfo, and onDestroy resets the shared
 * match state.
 */
package com.valsalor.live.ui.find.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valsalor.live.CallViewModel
import com.valsalor.live.MyCallData
import com.valsalor.live.R
import com.valsalor.live.common.MATCH_BACK_MATCH
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.MatchUserInfo
import com.valsalor.live.databinding.FragmentMatchResultBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.find.FindViewModel
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper
import com.youth.banner.indicator.CircleIndicator

class MatchResultFragment : BaseImmersionFragment<FragmentMatchResultBinding>() {

    /**
     * Activity-scoped, so the call data, the other user and the match state are shared with the
     * screens around this one.
     */
    private val mTalkViewModel: MatchTalkViewModel by activityViewModels()
    internal val mCallViewModel: CallViewModel by activityViewModels()
    /**
     * Fragment-scoped, so each result screen holds its own user-info and match-again results.
     */
    private val mFindViewModel: FindViewModel by viewModels()

    /**
     * Starts empty and is filled by updateMatch once the user info arrives.
     */
    private val mBannerAdapter by lazy { BannerImageAdapterCommon(ArrayList()) }
    /**
     * Raised by the banner touch listener and reported with the banner size in onDestroy.
     */
    private var swapCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // banner
            banner.setIndicator(CircleIndicator(requireContext()))
                .setIndicatorGravity(1)
            banner.setAdapter(mBannerAdapter)
            // 统计滑动次数，并拦截触摸事件
            banner.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Counts once per finger lift, so a tap adds one just as a swipe does.
                    swapCount++
                }
                // Returning true consumes every event, so the banner's own touch handling never
                // receives them.
                true
            }

            ClickUtils.applySingleDebouncing(ivCancel) {
                // The pop happens first; tracking still works afterwards because otherUser lives
                // in the activity-scoped view model.
                findNavController().popBackStack()

                mTalkViewModel.otherUser.value?.also {
                    TATrack.matchFinishClickClose(it.id.toString())
                }
            }
            // Match again: the same request as state 5.
            ClickUtils.applySingleDebouncing(btnNext) { updateState(5) }
        }
        TATrack.matchFinishPhotoStart()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMatchResultBinding {
        return FragmentMatchResultBinding.inflate(inflater)
    }

    override fun loadData() {
        super.loadData()
        // 获取match的用户信息
        mTalkViewModel.myCallData.value?.call_id?.also {
            // No request is made when myCallData or its call_id is null, and the screen then stays
            // unfilled.
            mFindViewModel.getMatchUserInfo(it.toInt())
        }
    }

    override fun initObserver() {
        super.initObserver()

        // All observers use the fragment itself as lifecycle owner.
        mFindViewModel.matchUserInfo.observe(this, ::updateMatch)
        mFindViewModel.matchCallBack.observe(this, ::startFindResult)
        // Any cannotMatch signal simply closes this screen.
        mFindViewModel.cannotMatch.observe(this) {
            findNavController().popBackStack()
        }
        mTalkViewModel.matchState.observe(this, ::updateState)
    }

    /**
     * 根据match的用户信息，设置各个view上的内容
     */
    private fun updateMatch(matchUserInfo: MatchUserInfo) {
        with(binding) {
            ImageLoader.load(ivAvatar, matchUserInfo.h_img)
            tvNickname.text = matchUserInfo.nick

            // 0 hides the text but keeps its space; 1 puts the red heart at the start; 2 puts the
            // blue heart at the end; 3 uses both. Any other value leaves the view as it was.
            when (matchUserInfo.like_status) {
                0 -> tvLoveResult.setVisibility(View.INVISIBLE)
                1 -> {
                    tvLoveResult.setVisibility(View.VISIBLE)
                    tvLoveResult.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(R.drawable.ic_love_red_small),
                        null,
                        null,
                        null
                    )
                    tvLoveResult.text = getString(R.string.she_liked_you)
                }
                2 -> {
                    tvLoveResult.setVisibility(View.VISIBLE)
                    tvLoveResult.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourceUtils.getDrawable(R.drawable.ic_love_blue_small),
                        null
                    )
                    tvLoveResult.text = getString(R.string.you_liked_her)
                }
                3 -> {
                    tvLoveResult.setVisibility(View.VISIBLE)
                    tvLoveResult.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtils.getDrawable(R.drawable.ic_love_red_small),
                        null,
                        ResourceUtils.getDrawable(R.drawable.ic_love_blue_small),
                        null
                    )
                    tvLoveResult.text = getString(R.string.you_liked_each_other)
                }
            }

            // With no photos the avatar becomes the banner's single image; with three photos the
            // banner shows those three and not the avatar.
            if (matchUserInfo.pl.isEmpty()) {
                mBannerAdapter.setDatas(listOf(matchUserInfo.h_img))
            } else {
                mBannerAdapter.setDatas(matchUserInfo.pl)
            }
            mBannerAdapter.notifyDataSetChanged()
            // btn
            ClickUtils.applySingleDebouncing(btnMsg) {
                // Returns to a chatFragment already on the back stack rather than pushing a second
                // one; tracking runs only when a new chat is opened.
                if (!findNavController().popBackStack(R.id.chatFragment, false)) {
                    findNavController().navigate(
                        SplashFragmentDirections.actionGlobalChatFragment(
                            "${mTalkViewModel.otherUser.value?.id}"
                        )
                    )

                    mTalkViewModel.otherUser.value?.also {
                        TATrack.chatMatchFinish(it)
                        TATrack.matchFinishClickChat(it.id.toString())
                        TATrack.visitMsgChat(it.id.toString(), TATrack.ChatFrom.FROM_MATCH_END)
                    }
                }
            }
            ClickUtils.applySingleDebouncing(btnCall) {
                mTalkViewModel.otherUser.value?.also {
                    // The call is placed only inside checkVIPTODO's callback.
                    this@MatchResultFragment.checkVIPTODO(it.id.toString()) {
                        val channelId = PhpCurrentTimeUtils.currentTimeMillis()
                        // With no logged-in user id the callback ends without calling or tracking.
                        val account = AccountHelper.getUserInfo()?.id ?: return@checkVIPTODO
                        // The current signalling request id is sent with the call.
                        val requestId = SignalLingHelper.getInstance().requestId
                        mCallViewModel.call(
                            requestId,
                            account,
                            it.id,
                            channelId,
                            PhpCurrentTimeUtils.currentTimeMillis(),
                            it.sourceType
                        )

                        TATrack.callPre(TATrack.CallFrom.FROM_MATCH_END)
                        TATrack.matchFinishClickCall(it.id.toString())
                        TATrack.callMatchFinish(it)
                    }
                }
            }
        }
    }

    /**
     * 更新状态
     */
    private fun updateState(matchState: Int) {
        LogUtils.dTag(tag, "matchState -- [$matchState]")
        when (matchState) {
            // Only this state starts a request; every other value is just logged.
            MATCH_BACK_MATCH -> {
                val channelId = PhpCurrentTimeUtils.currentTimeMillis()
                // With no logged-in user id no match request is sent.
                val account = AccountHelper.getUserInfo()?.id ?: return
                val requestId = SignalLingHelper.getInstance().requestId
                mFindViewModel.matchTo(
                    requestId,
                    account,
                    channelId,
                    PhpCurrentTimeUtils.currentTimeMillis()
                )
            }
        }
    }

    /**
     * 接口成功，跳转到匹配页面
     */
    private fun startFindResult(callBackData: CallBack) {
        // Builds MyCallData from the call id, signalling channel id and user id of the match-again
        // response.
        findNavController().navigate(
            SplashFragmentDirections.actionGlobalToMatchFragment(
                MyCallData(
                    callBackData.call_id,
                    callBackData.signalling_channel_id,
                    callBackData.user_id
                )
            )
        )
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, binding.vTitle)
    }

    override fun onDestroy() {
        // Resets the shared match state so that later observers of matchState do not act on a
        // stale value.
        mTalkViewModel.setStateDefault()
        mTalkViewModel.otherUser.value?.also {
            // realCount is the number of banner items; with three photos and two finger lifts this
            // reports 3 and 2.
            TATrack.matchFinishPhoto(it.id.toString(), mBannerAdapter.realCount, swapCount)
        }
        super.onDestroy()
    }
}
