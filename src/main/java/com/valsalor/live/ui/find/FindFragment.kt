/*
 * Drives a video-match screen. It requests the match index, fills in gold balance, user count,
 * prices and free-ticket count from the returned page data, and plays avatar animations that end
 * in a match refresh. Ticket state moves through refreshBtnStatus, and the view model's countdown
 * feeds back into it. The start button asks the view model to match, and the match callback
 * navigates to the call screen. A shortage result opens a VIP or quick-recharge popup; recharge
 * runs goods list, popup, order, then web payment, and a completed charge reloads the page. The
 * animation coroutine in job is cancelled on pause and on navigation changes, and a cancelled job
 * is what makes resume or a return to this destination reload.
 */
package com.valsalor.live.ui.find

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.MyCallData
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.YahAnimUtils
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.popup.FindInsufficientPopup
import com.valsalor.live.common.popup.FindTicketPopup
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.Configs
import com.valsalor.live.data.FindPageData
import com.valsalor.live.data.TicketNextEarn
import com.valsalor.live.databinding.FragmentFindBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools
import com.valsalor.netease.signalling.SignalLingHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindFragment : BaseFragment<FragmentFindBinding>() {
    /**
     * Both view models are scoped to this fragment by viewModels(), so they live as long as it
     * does and survive configuration changes.
     */
    private val mViewModel: FindViewModel by viewModels()
    internal val mPayViewModel: PayViewModel by viewModels()
    /**
     * Last ticket interval in seconds passed to refreshBtnStatus; -1 there selects the VIP or
     * more-offers state instead of a countdown.
     */
    private var nextTime = 0
    /**
     * Last positive receivable-ticket count; zero or negative inputs leave it unchanged.
     */
    private var nextNum = 0

    /**
     * Avatar animation coroutine started by freshView; whether it is cancelled is what onResume
     * and the destination listener check before reloading.
     */
    private var job: Job? = null
    private var mYahAnimUtils: YahAnimUtils? = null

    /**
     * Spins the three circles at different periods, 4 s, 3 s and 2 s, so they drift out of step;
     * it relies on initView having created mYahAnimUtils first, otherwise the ?. calls skip.
     */
    private fun startRoundAnim() {
        binding.apply {
            mYahAnimUtils?.addRotationAnimAndStart(vCircle1, 4000L)
            mYahAnimUtils?.addRotationAnimAndStart(vCircle2, 3000L)
            mYahAnimUtils?.addRotationAnimAndStart(vCircle3, 2000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the avatar loop so refreshMatch is not reached while the screen is hidden; cancel
        // on a job that already finished leaves isCancelled false.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        TATrack.visitMatch()

        // The destination listener is added once and removed in onDestroy; the flag keeps repeated
        // resumes from adding it again.
        if (!isRegisterDes) {
            findNavController().addOnDestinationChangedListener(mOnDestinationChangedListener)
            isRegisterDes = true
        }
        // Only a job cancelled by onPause or a navigation change triggers a reload; on the first
        // resume job is still null, and a job that ran to completion is not cancelled, so neither
        // reloads here.
        if (job != null && job!!.isCancelled) {
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        // The match index result arrives on findPageData, which freshView renders.
        mViewModel.getMatchIndex()
    }

    private fun reLoadData() {
        LogUtils.e(isResumed)
        // Reloads only while resumed; the running loop is cancelled first so the old data's
        // animation stops before a new one starts.
        if (isResumed) {
            job?.cancel()
            loadData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        // The animation helper is created once and kept across view recreation, so startRoundAnim
        // reuses it.
        if (mYahAnimUtils == null) {
            mYahAnimUtils = YahAnimUtils(this)
        }
        startRoundAnim()
        binding.tvTitle.text = getString(R.string.video_match)

        ClickUtils.applySingleDebouncing(binding.ivHistory) {
            findNavController().navigate(SplashFragmentDirections.actionGlobalFindHistoryFragment())
        }
        ClickUtils.applySingleDebouncing(binding.tvGold) {
            mPayViewModel.getQuickPayGoods()
            TATrack.goldBuyFrom(TATrack.GoldActionFrom.MATCH)
        }
        ClickUtils.applySingleDebouncing(binding.tvFree) {
            // The ticket description popup opens only when a description config with dict
            // match_coupon_desc has value set; with no such entry the click does nothing, tracking
            // included.
            Configs.descriptionConfig.find {
                it.dict == "match_coupon_desc" && it.value
            }?.apply {
                XPopup.Builder(requireContext())
                    .asCustom(FindTicketPopup(requireContext(), title, content = this.desc))
                    .show()
                TATrack.pullExperienceNote()
            }
        }
        ClickUtils.applySingleDebouncing(binding.btnStartMatch) {
            // A match is requested only when the talk state is free; otherwise the click is
            // ignored.
            if (TalkHelper.instance.getTalkStatus() == TalkHelper.TALK_FREE) {
                // sec and the last argument are both read from PhpCurrentTimeUtils, one after the
                // other.
                val sec = PhpCurrentTimeUtils.currentTimeMillis()
                // Without stored user info no request is sent, yet matchStartTime is still tracked
                // below.
                AccountHelper.getUserInfo()?.let {
                    mViewModel.matchTo(
                        SignalLingHelper.getInstance().requestId,
                        it.id,
                        sec,
                        PhpCurrentTimeUtils.currentTimeMillis()
                    )
                }
                TATrack.matchStartTime()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFindBinding {
        // The container is not passed, so the layout is inflated without parent layout params.
        return FragmentFindBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        // Both view models drive the same loading indicator, so a false from either hides it even
        // while the other is still loading.
        mViewModel.apiLoading.observe(this) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Carries the order created by subPaiPai from the recharge popup and opens payment with
        // it.
        mPayViewModel.paipaiLiveData.observe(this) {
            WebTools.startPay(requireContext(), it)
        }
        mViewModel.findPageData.observe(this, ::freshView)
        mViewModel.countDownLiveData.observe(this, ::setCountDownView)
        mViewModel.matchCallBack.observe(this, ::startFindResult)
        mViewModel.ticketNextEarn.observe(this, ::freshTicketStatus)
        // this_num must be present on a successful receive or the !! throws.
        mViewModel.receiveSuccess.observe(this) {
            val popup = FindTicketPopup(
                requireContext(),
                content = getString(R.string.add, it.this_num!!),
                btnContent = getString(R.string.receive2)
            )
            popup.btnClickListener = {
                popup.dismiss()
            }
            XPopup.Builder(requireContext())
                .asCustom(popup).show()
            TATrack.pullExperienceGet()
        }
        mViewModel.cannotMatch.observe(this) {
            // Only code 20000 opens a popup: VIP users go straight to the quick-recharge goods
            // list, others choose between buying VIP and recharging. Every emission, including
            // other codes, records a failed match start.
            if (it != null && it == 20000) {
                if (AccountHelper.isVip()) {
                    mPayViewModel.getQuickPayGoods()
                    TATrack.goldBuyFrom(TATrack.GoldActionFrom.START_MATCH)
                } else {
                    val popup = FindInsufficientPopup(requireContext())
                    popup.click2VIP = {
                        BottomVIPBuyFragment().show(childFragmentManager)
                        popup.dismiss()
                        TATrack.vipBuyFrom(TATrack.VIPActionFrom.START_MATCH)
                    }
                    popup.clickCharge = {
                        mPayViewModel.getQuickPayGoods()
                        popup.dismiss()
                        TATrack.goldBuyFrom(TATrack.GoldActionFrom.START_MATCH)
                    }
                    XPopup.Builder(requireContext())
                        .asCustom(popup).show()
                    TATrack.pullExperienceMatch()
                }
            }
            TATrack.matchStart(false)
        }
        mPayViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mPayViewModel.goodsListData.observe(this) {
            // Each goods list reuses the single lazily created popup, handing it the new goods
            // before showing.
            XPopup.Builder(requireContext()).asCustom(quickRechargePopup.apply { setBag(it) }).show()
        }
        mPayViewModel.charge.observe(this) {
            // A finished charge closes the recharge popup and reloads so the gold balance and
            // match data reflect it.
            if (it) {
                quickRechargePopup.dismiss()
                // 充值完成，刷新数据
                reLoadData()
            }
        }
        // 监听个人信息变化消息
        Bus.userInfoChange.observe(this) {
            // Profile changes reload the page, subject to the same resumed check.
            reLoadData()
        }
    }

    /**
     * Created on first use and kept; submitting a choice creates an order whose result arrives on
     * paipaiLiveData.
     */
    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(requireContext()).setSubmitListener {
            mPayViewModel.subPaiPai(it.goods_id, it.money)
        }
    }

    private fun freshView(data: FindPageData) {
        val binding = binding
        binding.tvGold.text = data.gold_num
        binding.tvUsersNum.text = "${data.match_number}"
        // Both price lines are built only when price is present; otherwise the views keep their
        // previous text.
        data.price?.apply {
            SpanUtils.with(binding.tvNormalPrice)
                .append("$normal ")
                .appendImage(R.mipmap.ic_gold)
                .append(" /" + getString(R.string.times))
                .create()
        }
        data.price?.apply {
            SpanUtils.with(binding.tvVipPrice)
                .appendImage(R.mipmap.ic_find_vip)
                .append("$vip ")
                .appendImage(R.mipmap.ic_gold)
                .append(" /" + getString(R.string.times))
                .create()
        }
        binding.tvFree.text = getString(R.string.free) + " X" + data.can_use_ticket_num
        // When btn_status is present, next_ticket_time and can_receive_ticket_num must be too, or
        // the !! throws.
        data.btn_status?.apply {
            refreshBtnStatus(this, data.next_ticket_time!!, data.can_receive_ticket_num!!)
        }

        val listUserImage = listOf(
            binding.ivUser1,
            binding.ivUser2,
            binding.ivUser3,
            binding.ivUser4,
        )
        // All four avatars start hidden; the user at index i shows image i and links to that
        // user's profile, so user_list may hold at most four entries or the indexing throws.
        listUserImage.forEach {
            it.visibility = View.INVISIBLE
        }
        data.user_list.forEachIndexed { index, user ->
            ImageLoader.load(listUserImage[index], user.avatar, ImageLoader.sHeadConfig)
            ClickUtils.applySingleDebouncing(listUserImage[index]) {
                findNavController().navigate(
                    SplashFragmentDirections.actionGlobalPeopleIndexFragment(user.id)
                )
                TATrack.visitAnchorProfile("${user.id}", TATrack.AnchorFrom.FROM_MATCH)
            }
        }
        // Both animation branches last 9000 ms: branch one runs six 1500 ms slots on the first
        // avatar, branch two three 3000 ms slots on avatars 2 to 4, and a slot with no user only
        // waits. With two users, branch two pulses avatar 2 for 3000 ms, then waits 6000 ms.
        val byTime = 1500L
        // Launched in lifecycleScope, so the loop also ends when the fragment is destroyed.
        job = lifecycleScope.launch {
            val job1 = async {
                for (i in 0..5) {
                    if (data.user_list.isNotEmpty()) {
                        startScaleAnim0(listUserImage[0], 0L, byTime)
                    } else {
                        delay(byTime)
                    }
                }
            }
            val job2 = async {
                listUserImage.forEachIndexed { index, imageView ->
                    if (index > 0 && index < data.user_list.size) {
                        startScaleAnim1(imageView, 0L, byTime * 2)
                    } else if (index > 0) {
                        delay(byTime * 2)
                    }
                }
            }

            // refreshMatch runs only after both branches finish; a cancel at any delay skips it.
            job1.await()
            job2.await()
            mViewModel.refreshMatch()
        }
    }

    private var isRegisterDes = false

    /**
     * Any change of destination cancels the loop first.
     */
    private val mOnDestinationChangedListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            job?.cancel()
            // Returning to this fragment's own destination while resumed reloads, since the cancel
            // just set isCancelled; a job that had already completed stays uncancelled and does
            // not reload.
            if ("${destination.label}" == currentDestinationLabel && isResumed) {
                if (job != null && job!!.isCancelled) {
                    loadData()
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume; resetting the flag lets a later onResume
        // register again.
        findNavController().removeOnDestinationChangedListener(mOnDestinationChangedListener)
        isRegisterDes = false
    }

    /**
     * While the countdown value is non-zero the earn button is disabled; reaching zero re-enables
     * it and switches it to the receivable state.
     */
    private fun setCountDownView(time: Long) {
        binding.tvEarn.apply {
            text = YahUtils.durationTime2String(time)
            if (time != 0L) {
                isEnabled = false
            } else {
                isEnabled = true
                refreshBtnStatus(2)
            }
        }
    }

    private fun freshTicketStatus(data: TicketNextEarn) {
        // this_num must be present or the !! throws; next_interval becomes the countdown seconds.
        binding.tvFree.text = getString(R.string.free) + " X" + data.num
        refreshBtnStatus(
            data.btn_status,
            data.next_interval,
            data.this_num!!
        )
    }

    /**
     * 1:倒计时 2：可领取 3:更多优惠
     */
    private fun refreshBtnStatus(status: Int, nextTicketTime: Int = 0, nextReceiveNum: Int = 0) {
        // Any status besides 1 to 3, including the 4 chosen for VIP users, hides the earn button.
        nextTime = nextTicketTime
        nextNum = if (nextReceiveNum > 0) nextReceiveNum else nextNum
        val binding = binding
        when (status) {
            1 -> {
                binding.tvEarn.visibility = View.VISIBLE
                // Seconds to milliseconds, e.g. 90 gives a 90000 ms countdown. A value of -1
                // re-enters with 4 for VIP users and 3 for others; other negative values leave the
                // button visible and unchanged.
                val time = nextTime * 1000L
                if (time >= 0) {
                    mViewModel.setCountDown(time)
                } else if (nextTime == -1) {
                    if (AccountHelper.isVip()) {
                        refreshBtnStatus(4)
                    } else {
                        refreshBtnStatus(3)
                    }
                }
            }

            2 -> {
                binding.tvEarn.visibility = View.VISIBLE
                binding.tvEarn.text = getString(R.string.receive)
                ClickUtils.applySingleDebouncing(binding.tvEarn) {
                    // The granted ticket count comes back on receiveSuccess, which shows the
                    // confirmation popup.
                    mViewModel.receiveTicket()
                }
            }

            3 -> {
                binding.tvEarn.visibility = View.VISIBLE
                binding.tvEarn.text = getString(R.string.more)
                ClickUtils.applySingleDebouncing(binding.tvEarn) {
                    // The more-offers popup leads to the VIP purchase sheet.
                    val popup = FindTicketPopup(
                        requireContext(),
                        content = getString(R.string.tip_ticket_more),
                        btnContent = getString(R.string.join_vip)
                    )
                    popup.btnClickListener = {
                        BottomVIPBuyFragment().show(childFragmentManager)
                        popup.dismiss()
                        TATrack.vipBuyFrom(TATrack.VIPActionFrom.GET_EXPERIENCE)
                    }
                    XPopup.Builder(requireContext())
                        .asCustom(popup).show()
                    TATrack.pullExperienceVip()
                }
            }

            else -> {
                binding.tvEarn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Grows the image from 1.0 to 1.5 over playTime and suspends for the same time so the caller's
     * loop paces each pulse; every call restarts at 1.0 because the start value is explicit.
     * Cancelling the coroutine stops it at a delay but does not stop an animator already started.
     */
    internal suspend fun startScaleAnim0(imageView: ImageView, delayTime: Long, playTime: Long) {
        imageView.apply {
            visibility = View.VISIBLE
            val objectAnimatorX =
                ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.5f)
            val objectAnimatorY =
                ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.5f)

            delay(delayTime)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
            animatorSet.duration = playTime
            animatorSet.start()
            delay(playTime)
        }
    }

    /**
     * Pops the image from scale 0 to 1.5 in the first half of playTime and back to 0 in the
     * second, e.g. 3000 ms gives two 1500 ms halves, leaving the view at scale 0 while still
     * VISIBLE.
     */
    internal suspend fun startScaleAnim1(imageView: ImageView, delayTime: Long, playTime: Long) {
        imageView.apply {
            visibility = View.VISIBLE
            val objectAnimator0X =
                ObjectAnimator.ofFloat(imageView, "scaleX", 0.0f, 1.5f)
            val objectAnimator0Y =
                ObjectAnimator.ofFloat(imageView, "scaleY", 0.0f, 1.5f)
            val objectAnimator1X =
                ObjectAnimator.ofFloat(imageView, "scaleX", 1.5f, 0.0f)
            val objectAnimator1Y =
                ObjectAnimator.ofFloat(imageView, "scaleY", 1.5f, 0.0f)

            delay(delayTime)
            val pt = playTime / 2
            val animatorSet0 = AnimatorSet()
            animatorSet0.playTogether(objectAnimator0X, objectAnimator0Y)
            animatorSet0.duration = pt
            animatorSet0.start()
            delay(pt)
            val animatorSet1 = AnimatorSet()
            animatorSet1.playTogether(objectAnimator1X, objectAnimator1Y)
            animatorSet1.duration = pt
            animatorSet1.start()
            delay(pt)
        }
    }

    /**
     * 匹配结果回调，进入匹配通话页
     */
    private fun startFindResult(callBack: CallBack) {
        // Copies the call identifiers and tokens from the callback into MyCallData for the match
        // call screen.
        findNavController().navigate(
            SplashFragmentDirections.actionGlobalToMatchFragment(
                MyCallData(
                    callId = callBack.call_id,
                    channelId = callBack.signalling_channel_id,
                    anchorId = callBack.user_id,
                    lhToken = callBack.livehub_my_token,
                    lhMyId = callBack.livehub_my_id,
                )
            )
        )
        TATrack.matchStart(true)
    }

    companion object {
        fun newInstance(): FindFragment {
            return FindFragment()
        }

    }

}
