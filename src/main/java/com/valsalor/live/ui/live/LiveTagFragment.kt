/*
 * Shows a paged, pull-to-refresh grid of live rooms from LiveViewModel, together with banners and
 * a lucky-gift entry supplied through AnchorRoomAdapter. initViewState reads the isAttention
 * argument, builds the two-column grid and wires refresh and load-more listeners that request page
 * mPage from the view model. The observers registered in initObserver feed the results back into
 * the adapter, advance mPage and close the refresh indicator. isRefresh, set by whichever listener
 * fired last, decides whether finishRefresh or finishLoadMore is called. Taps on a room or on the
 * lucky gift open WatchLiveActivity with the anchor list that follows its first two entries, when
 * there are enough of them.
 */
package com.valsalor.live.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.Banner
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.databinding.FragmentLiveTabBinding
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.live.adapter.AnchorRoomAdapter
import com.valsalor.live.ui.live.vm.LiveViewModel
import com.valsalor.live.ui.main.MainFragmentDirections

class LiveTagFragment : BaseStateFragment<FragmentLiveTabBinding>() {

    /**
     * Read from the "isAttention" argument and passed to every list load; bindAdapter uses it to
     * decide whether to listen for winning events.
     */
    var isAttention: Boolean = false

    private val mLiveViewModel: LiveViewModel by viewModels()

    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page, so an
     * empty page makes the next load-more ask for the same page again.
     */
    private var mPage = 1

    /**
     * True after a refresh and false after a load-more; it picks which indicator to close.
     */
    private var isRefresh: Boolean = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveTabBinding {
        return FragmentLiveTabBinding.inflate(inflater)
    }

    override fun reload() {
        // Triggers the refresh listener, which also resets mPage to 1.
        binding.refresh.autoRefresh()
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindAdapter()

        binding.ivRetry.setOnClickListener { reload(); }
    }

    private fun bindAdapter() {
        mLiveViewModel.luckyRoomDetailLiveData.observe(this) {
            WatchLiveActivity.joinRoom(requireContext(), 0, mPage, it)
        }

        mLiveViewModel.liveUserData.observe(this) {
            // The indicator must be closed here, or the spinner would stay open after data
            // arrives.
            if (isRefresh) binding.refresh.finishRefresh()
            else binding.refresh.finishLoadMore()

            // The first page replaces the adapter's rooms, and later pages are appended.
            if (it.isFirstPage) {
                mHotAnchorRoomAdapter.refresh(it?.list)
            } else {
                mHotAnchorRoomAdapter.loadMore(it.list)
            }

            //更新页码
            if (it?.list?.isNotEmpty() == true) {
                // For example, a non-empty first page moves mPage from 1 to 2, and the next
                // load-more then requests page 2.
                mPage++
            }
        }

        mLiveViewModel.banners.observe(this) { bannerList ->
            bannerList.takeIf { it.size>1 }?.sortBy { it.order }

            // The in-place sort above only runs for two or more banners; only banners with is_use
            // set reach the adapter.
            val filter = bannerList.filter { it.is_use }

            mHotAnchorRoomAdapter.refreshBanner(filter as MutableList<Banner>)
        }

        if (!isAttention) {
            Bus.notifyLiveWinningEvent().observe(this) {

                // A null user info gives null, which is not false, so the lucky gift is refreshed
                // only for a known non-anchor user.
                if (AccountHelper.getUserInfo()?.isAnchor == false) {
                    mHotAnchorRoomAdapter.refreshLuckyGift()
                }

            }
        }
    }

    private fun bindState() {
        //1: 无数据, 2: 出错, 3: 成功
        mLiveViewModel.loadState.observe(this) {
            // Any other state value is ignored.
            when (it) {
                STATE_EMPTY -> {
                    showStateEmpty()
                }
                STATE_ERROR -> {
                    showStateError()
                }
                STATE_SUCCEED -> {
                    showStateSuccess()
                }
            }
        }
    }

    override fun showStateSuccess() {
        binding.retryLayout.setVisible(false)
    }

    override fun showStateEmpty() {
        // Empty and error results also end the pending refresh or load-more, so the spinner does
        // not keep running.
        finishRefreshAndLoadMore()
        binding.retryLayout.setVisible(true)
    }

    override fun showStateError() {
        binding.retryLayout.setVisible(true)
        finishRefreshAndLoadMore()
    }

    private fun finishRefreshAndLoadMore() {
        if (isRefresh) binding.refresh.finishRefresh()
        else binding.refresh.finishLoadMore()
    }

    override fun setStateContainerView(): View = binding.refresh


    /**
     * Built lazily, so requireContext is first called only once the view is being set up.
     */
    private val mHotAnchorRoomAdapter: AnchorRoomAdapter by lazy {
        AnchorRoomAdapter(requireContext(), mutableListOf()).apply {
            //banner点击跳转网页
            mOnBannerClickedListener = { data ->
                if (data is Banner) {
                    // Only banners of type "h5_url" navigate; other types do nothing.
                    if (data.click_to_type == "h5_url") {
                        findNavController().navigate(
                            MainFragmentDirections.actionMainFragmentToWebFragment(
                                data.url,
                                ""
                            )
                        )
                    }
                }
            }
            //item点击逻辑
            mOnItemClickListener = { position ->
                if (activity != null) {
                    //直播间列表,传递过去
                    /**
                     * 主播数不少于3个时去掉前两个,下标同步减2
                     */
                    val list = mutableListOf<LiveRoomInfo>()
                    var newPosition = position

                    // The first two adapter positions are dropped. For example, with 5 anchors and
                    // a tap at position 3, anchors 2 to 4 are passed and newPosition is 1. With
                    // fewer than 3 anchors, the list and the position pass unchanged.
                    if (this.anchors.size >= 3) {
                        list.addAll(this.anchors.subList(2, this.anchors.size))
                        newPosition -= 2
                    } else {
                        list.addAll(this.anchors)
                    }

                    WatchLiveActivity.joinRoom(requireContext(), newPosition, mPage, list)
                }
            }

            mOnLuckyGiftClickListener = {
                val list = mutableListOf<LiveRoomInfo>()

                if (this.anchors.size > 2) {
                    // With two or fewer anchors, an empty list is passed to joinLuckyLiveRoomInfo.
                    list.addAll(this.anchors.subList(2, this.anchors.size))
                }
                mLiveViewModel.joinLuckyLiveRoomInfo(it, list)
            }
        }
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.run {
            // A missing argument means false.
            isAttention = arguments?.getBoolean("isAttention", false) ?: false
            recyclerView.adapter = mHotAnchorRoomAdapter

            recyclerView.run {
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Positions 0 and 1 take both spans, so each fills a whole row; every
                        // later item takes half a row.
                        override fun getSpanSize(position: Int): Int {
                            //前两个显示为两个格子
                            return if (position == 0 || position == 1) {
                                return 2
                            } else 1
                        }

                    }
                }
                adapter = mHotAnchorRoomAdapter
                overScrollMode = View.OVER_SCROLL_NEVER

                setPadding(12.dp, 0, 12.dp, 0)
            }

            refresh.setOnLoadMoreListener {
                isRefresh = false
                // mPage was already advanced past the last non-empty page, so this requests the
                // next one.
                mLiveViewModel.loadMoreListData(mPage, isAttention)
            }

            refresh.setOnRefreshListener {
                // The page is reset before loading, so the incoming first page restarts the count.
                mPage = 1
                isRefresh = true
                mLiveViewModel.refreshListData(mPage, isAttention)
            }

            refresh.autoRefresh(300, 300, 100.dp.toFloat(), false)

            refresh.autoRefresh()
        }
    }

    companion object {
        /**
         * The flag is stored under the same key that initViewState reads.
         */
        fun newInstance(isAttention: Boolean): LiveTagFragment {
            val args = Bundle()
            args.putBoolean("isAttention", isAttention)
            val newInstance = LiveTagFragment()
            newInstance.arguments = args
            return newInstance
        }
    }
}
