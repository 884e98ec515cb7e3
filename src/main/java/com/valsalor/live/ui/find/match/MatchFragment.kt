/*
 * Runs the match screen: it takes a match result, loads the matched user, starts a call setup and
 * shows a circular countdown that re-matches when it runs out. Data moves from
 * FindViewModel.matchCallBack to startFindResult, which rebuilds matchInfo and calls loadData.
 * loadData fetches the other user, whose reply reaches getMatchUser; that starts either a local or
 * a third-party match and restarts the animator. State codes from MatchTalkViewModel.matchState
 * drive updateState, which stops the timer, swaps the call views, navigates, or asks for a new
 * match. matchInfo is shared by all of these steps, and most of them do nothing while it is null.
 */
package com.valsalor.live.ui.find.match

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.valsalor.live.CallViewModel
import com.valsalor.live.MyCallData
import com.valsalor.live.R
import com.valsalor.live.common.MATCH_BACK_MATCH
import com.valsalor.live.common.MATCH_CALL_CANCEL_FINISH
import com.valsalor.live.common.MATCH_CALL_INVITE
import com.valsalor.live.common.MATCH_STATE_CANCEL
import com.valsalor.live.common.MATCH_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.MATCH_STATE_FINISH
import com.valsalor.live.common.MATCH_STATE_OTHER_CONNECTED_SUCCEED
import com.valsalor.live.common.MATCH_STATE_OTHER_SUCCESS
import com.valsalor.live.common.MATCH_STATE_RESTART
import com.valsalor.live.common.MATCH_STATE_SUCCESS
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CallErrorEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.RingtonePlayUtils
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.Configs
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentMatchBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.find.FindViewModel
import com.valsalor.netease.signalling.SignalLingHelper

class MatchFragment : BaseFragment<FragmentMatchBinding>() {
    private val mTalkViewModel: MatchTalkViewModel by activityViewModels()
    private val mFindViewModel: FindViewModel by viewModels()
    private val mUserViewModel: UserViewModel by viewModels()
    private val callViewModel: CallViewModel by activityViewModels()

    private val args by navArgs<MatchFragmentArgs>()

    private var matchInfo: MyCallData? = null
    /**
     * Incremented once per matched user in getMatchUser and passed to the tracking calls on close
     * and on success.
     */
    private var count = 0 //记录匹配次数
    private var lastProgress: Float = 0.toFloat()

    //第三方匹配主播时取消要传递不同的参数
    private var isMatchThirdPartyAnchor: Boolean = false

    /**
     * 第一次匹配不需要执行挂断通知
     */
    private var isFirstMatchNoNeedHandUp: Boolean = false

    /**
     * Overwritten with the matched user's price each time getMatchUser runs with a non-null
     * matchInfo.
     */
    var callPrice: Int = 0 //主播价格

    private val progressListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val value = animation.animatedValue as Float
        // Skips repeated frames with the same value, so one value of 100 triggers at most one
        // startNewMatch per run.
        if (lastProgress != value) {
            binding.circleProgress.progress = value
            lastProgress = value
            if (lastProgress >= 100f) {
                //没有进度了，匹配超时自动开始下一次匹配
                startNewMatch()
            }
        }
    }

    //进度条动画
    private val valueAnimator: ValueAnimator by lazy {
        // Runs on the same 0 to 100 scale as circleProgress; the duration is set in getMatchUser
        // before each start.
        val animator = ValueAnimator.ofFloat(0f, 100f)
        animator.addUpdateListener(progressListener)
       return@lazy animator
    }


    override fun initView(savedInstanceState: Bundle?) {
        RingtonePlayUtils.playRingtone() //播放铃声
        TATrack.userStartMatch()
        mTalkViewModel.registerMatchCallNimListener(this)

        matchInfo = args.myCallData
        matchInfo?.let {
            // The heartbeat needs the call id from the navigation argument; the !! throws if that
            // argument carries no call_id.
            callViewModel.startHeartbeat(it.call_id!!, AccountHelper.account.toInt())
        }

        // Debounced so a double tap sends one finish; the tap is ignored while no match data
        // exists.
        ClickUtils.applySingleDebouncing(binding.ivCancel) {
            matchInfo?.let {
                mTalkViewModel.finishMatch()
                TATrack.matchClose(count)
            }
        }

        //初始化进度条
        binding.circleProgress.setIntermediateMode(false)
        binding.circleProgress.progressColor = ColorUtils.getColor(R.color.color_e1caff)
        binding.circleProgress.progress = 0f
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMatchBinding {
        return FragmentMatchBinding.inflate(inflater)
    }

    override fun loadData() {
        super.loadData()
        matchInfo?.let {
            // The call id is set before the user lookup, whose result arrives through
            // otherUserData and getMatchUser.
            callViewModel.setCallId(it.call_id!!)
            mUserViewModel.getOtherUserInfo(it.user_id!!)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mUserViewModel.otherUserData.observe(this) {
            getMatchUser(it)
        }

        //用户信息请求错误埋点
        mUserViewModel.errReport.observe(this) {
            // Reports "-1" as the call id when no match data exists yet.
            Bus.reportCallErrorEvent().post(
                CallErrorEvent(
                    matchInfo?.call_id?.toString() ?: "-1",
                    "请求匹配的用户数据请求失败"
                )
            )
        }

        //开始匹配结果
        mFindViewModel.matchCallBack.observe(this) {
            startFindResult(it)
        }

        mFindViewModel.cannotMatch.observe(this) {
            // A refused match is turned into the cancel state, which updateState handles by
            // popping this screen.
            mTalkViewModel.setStateCancel()
        }

        mTalkViewModel.matchState.observe(this) {
            updateState(it)
        }
    }

    /**
     * Maps each match state code to its side effects; codes without a branch are only logged.
     */
    private fun updateState(state: Int) {
        ZegoCallLog.instance.matchState(state)
        when (state) {
            MATCH_STATE_SUCCESS -> {
                // Publishes the current match data to the shared view model before the countdown
                // is stopped.
                mTalkViewModel.myCallData.value = matchInfo
                // The listeners are removed here and added again in getMatchUser before the
                // next start().
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.cancel()
                TATrack.setMatchSuccessTime()
            }
            MATCH_STATE_RESTART -> {
                val timestamp = PhpCurrentTimeUtils.currentTimeMillis()
                // Without stored user info the re-match request is skipped and the screen keeps
                // waiting.
                val user = AccountHelper.getUserInfo() ?: return
                val requestId = SignalLingHelper.getInstance().requestId
                // The reply reaches startFindResult through matchCallBack, which restarts the load
                // and match cycle.
                mFindViewModel.matchTo(
                    requestId,
                    user.id,
                    timestamp,
                    PhpCurrentTimeUtils.currentTimeMillis()
                )
            }
            MATCH_STATE_CONNECTED_SUCCEED -> {
                //连接成功，显示推流页面
                RingtonePlayUtils.stop() //停止播放铃声
                L.e("连接成功显示推流页面")
                binding.gCall.visibility = View.INVISIBLE
                binding.container.visibility = View.VISIBLE
                TATrack.userSuccessMatch()
                TATrack.successMatchAmount() //成功连接次数+1
                TATrack.matchSuccess(count, mTalkViewModel.otherUser.value)
            }
            MATCH_STATE_CANCEL -> {
                // Leaves the match screen entirely.
                findNavController().popBackStack()
            }
            MATCH_STATE_FINISH -> {
                findNavController().navigate(MatchFragmentDirections.actionMatchFragmentToMatchResultFragment())
            }
            MATCH_BACK_MATCH -> {
                binding.gCall.visibility = View.VISIBLE
                binding.container.visibility = View.INVISIBLE
                // Shows the waiting view again before asking the view model to match anew.
                mTalkViewModel.setStateReMatch()
            }
            MATCH_CALL_INVITE -> {
                //发起通话请求
                matchInfo ?: return
                mTalkViewModel.run {
                    // Every !! value must already be set by the match setup, or this throws;
                    // channelID is sent in two positions.
                    callViewModel.callInviteAll(
                        matchInfo!!.call_id!!,
                        AccountHelper.account.toInt(),
                        channelID.value!!,
                        createTime.value!!.toInt(),
                        createSuccessTime.value!!.toInt(),
                        createInviteTime.value!!.toInt(),
                        PhpCurrentTimeUtils.currentTimeMillis(),
                        channelID.value!!,
                        matchInfo!!.user_id!!,
                    )
                }
            }
            MATCH_CALL_CANCEL_FINISH -> {
                matchInfo ?: return
                val timestamp = PhpCurrentTimeUtils.currentTimeMillis()
                // Reports the cancel to the server with status 200 before the local call is
                // cancelled with MATCH_STATE_CANCEL as its follow-up state.
                mFindViewModel.matchCancel(
                    matchInfo!!.call_id!!,
                    AccountHelper.account.toInt(),
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    timestamp,
                    200
                )
                mTalkViewModel.callCancel(MATCH_STATE_CANCEL)
            }
            MATCH_STATE_OTHER_SUCCESS -> {
                //更新通话数据
                mTalkViewModel.myCallData.value = matchInfo
            }
            MATCH_STATE_OTHER_CONNECTED_SUCCEED -> {
                //连接成功，显示推流页面
                RingtonePlayUtils.stop() //停止播放铃声
                L.e("第三方连接成功显示推流页面")
                // As in the success branch, all listeners are dropped so a late frame cannot start
                // a re-match after the call connected.
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.cancel()
                TATrack.setMatchSuccessTime()

                binding.gCall.visibility = View.INVISIBLE
                binding.container.visibility = View.VISIBLE
                TATrack.userSuccessMatch()
                TATrack.successMatchAmount() //成功连接次数+1
                TATrack.matchSuccess(count, mTalkViewModel.otherUser.value)
            }
        }
    }

    /**
     * 开启下一次匹配，先取消匹配，然后重新进入匹配队列
     */
    private fun startNewMatch() {
        // Nothing to cancel when no match has been received.
        matchInfo ?: return
        val timestamp = PhpCurrentTimeUtils.currentTimeMillis()
        // The flag set in getMatchUser picks which cancel request the current partner needs.
        if (isMatchThirdPartyAnchor) {
            //匹配第三方主播的取消
            L.e("挂断第三方主播")
            mTalkViewModel.cancelThirdAnchorCancel(
                matchInfo!!.call_id!!,
                AccountHelper.account.toInt(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                timestamp,
                200,
            )
        } else {
            L.e("挂断本地主播")
            mFindViewModel.matchCancel(
                matchInfo!!.call_id!!,
                AccountHelper.account.toInt(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                timestamp,
                200,
            )
        }

        // A match without a livehub token (local anchor) ends with callCancel; one with a token
        // asks for a re-match.
        if (matchInfo!!.livehub_my_token.isNullOrEmpty()) {
            mTalkViewModel.callCancel()
        } else {
            //重新开始匹配
            mTalkViewModel.setStateReMatch()
        }
    }

    private fun startFindResult(result: CallBack) {
        val callId = result.call_id
        val userId = result.user_id
        val signallingId = result.signalling_channel_id
        val livehub_my_token = result.livehub_my_token
        val livehub_my_id = result.livehub_my_id
        // Replaces the previous match data, so all later steps use the newest call id, user id and
        // channel.
        matchInfo = MyCallData(callId, signallingId, userId, livehub_my_id = livehub_my_id,livehub_my_token = livehub_my_token)
        // token 不写入日志，只记录是否存在
        L.e("match", "call_id=${result.call_id} user_id=${result.user_id} livehub_my_token=${if (result.livehub_my_token.isNullOrEmpty()) "" else "***"} livehub_my_id=${result.livehub_my_id}")

        // Reuses loadData so the new match follows the same path as the one from the arguments.
        loadData()
    }

    private fun getMatchUser(otherUser: User) {
        // Counts matched users, not successful calls.
        count++
        ImageLoader.load(
            binding.ivUser,
            otherUser.avatar,
            ImageLoader.sHeadConfig
        )
        matchInfo?.let {
            if (isFirstMatchNoNeedHandUp) {
                //需要挂断上一次的通话
                mTalkViewModel.hangUp(MATCH_STATE_RESTART)
                isFirstMatchNoNeedHandUp = true
            }
            callPrice = otherUser.price
            // An empty livehub token means a local anchor reached over the signalling channel; a
            // token means a third-party anchor.
            if (it.livehub_my_token.isNullOrEmpty()) {
                //匹配对象为本地主播
                L.e("开始匹配本地主播")
                isMatchThirdPartyAnchor = false
                mTalkViewModel.createMatch(it.signalling_channel_id!!, otherUser, it.call_id!!)
            } else {
                L.e("开始匹配第三方主播")
                isMatchThirdPartyAnchor = true
                //匹配到第三方主播
                mTalkViewModel.createOtherMatch(otherUser)
            }

            //开始匹配后，如果在超时时间内没有连接上就重新开始匹配
            val time = (Configs.allConfigData?.im_config?.matching_timeout?: 10) * 1000L
            // The timeout is read in seconds and converted to milliseconds: a configured 15 gives
            // 15000 ms, and a missing config gives 10 × 1000 = 10000 ms.
            valueAnimator.duration =time
            // Removing first keeps the listener registered once, whether or not a success state
            // has already cleared all listeners.
            valueAnimator.removeUpdateListener(progressListener)
            valueAnimator.addUpdateListener(progressListener)
            // start() runs the animator from 0 again, so each new match gets a full countdown.
            valueAnimator.start()
        }
        TATrack.matchGetAnchor(count, otherUser)
    }

    /**
     * Stops the ringtone, timer and heartbeat, resets the shared match state and unregisters the
     * listener added in initView.
     */
    override fun onDestroy() {
        RingtonePlayUtils.stop() //停止播放铃声
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
        mTalkViewModel.setStateDefault()
        callViewModel.stopHeart()
        mTalkViewModel.removeMatchCallNimListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val view = binding.root
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Returns true only for the back key's down event, so while the root view has focus that
        // event is consumed here.
        view.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
