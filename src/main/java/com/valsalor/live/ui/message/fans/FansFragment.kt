/*
 * Shows a paged list of the user's fans and lets the user open a fan's profile, start a video call
 * or open a chat from a row. Observers set up in initObserver drive the screen from the
 * FansAndAttentionViewModel's LiveData: load state, refresh and load-more completion flags, and
 * page data. initViewState sends swipe gestures back to the view model. loadData and reload both
 * request the first page through getUserFansData. Row actions navigate through global actions in
 * SplashFragmentDirections and record tracking events through TATrack.
 */
package com.valsalor.live.ui.message.fans

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.UserFansAndAttention
import com.valsalor.live.databinding.FragmentFansBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.message.FansAndAttentionAdapter
import com.valsalor.live.ui.message.FansAndAttentionViewModel
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper

class FansFragment : BaseStateFragment<FragmentFansBinding>() {
    /**
     * viewModels() scopes the list and paging state to this fragment instance.
     */
    private val mViewModel: FansAndAttentionViewModel by viewModels()

    /**
     * activityViewModels() gives this fragment the same CallViewModel instance that the hosting
     * activity and its other fragments use.
     */
    private val mCallViewModel: CallViewModel by activityViewModels()
    companion object {
        fun newInstance(): FansFragment {
            return FansFragment()
        }
    }

    override fun loadData() {
        mViewModel.getUserFansData()
    }

    private fun bindRefreshView() {
        //刷新完成
        mViewModel.refreshOver.observe(this) {
            if (it) {
                binding.sml.finishRefresh()
            }
        }

        //加载更多
        mViewModel.loadMoreOver.observe(this) {
            if (it) {
                binding.sml.finishLoadMore()
            }
        }

        //没有更多数据了
        mViewModel.noMoreData.observe(this) {
            if (it) {
                binding.sml.finishLoadMoreWithNoMoreData()
            }
        }
        // 是否显示‘加载更多’view
        mViewModel.enableLoadMore.observe(this) {
            binding.sml.setEnableLoadMore(it)
        }
    }

    private fun bindState() {
        mViewModel.loadState.observe(this) {
            // The when has no else branch, so any state value other than these four leaves the
            // current state view unchanged.
            when (it) {
                STATE_LOADING -> {
                    showStateLoading()
                }
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFansBinding =
        FragmentFansBinding.inflate(inflater)

    override fun reload() {
        mViewModel.getUserFansData()
    }

    /**
     * The swipe layout is returned as the container that the loading, empty, error and success
     * states are shown over.
     */
    override fun setStateContainerView(): View {
       return binding.sml
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        //初始化RecycleView
        binding.rvList.init(LinearLayoutManager(requireContext()), mAdapter)
        binding.rvList.setHasFixedSize(true)

        //下拉刷新
        binding.sml.setOnRefreshListener {
            mViewModel.refreshUserFans()
        }
        //上拉加载
        binding.sml.setOnLoadMoreListener {
            mViewModel.loadMoreUserFans()
        }
    }

    private val mAdapter: FansAndAttentionAdapter by lazy {
        FansAndAttentionAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val data = (adapter.data[position] as UserFansAndAttention).fans_user
                data?.let {
                    findNavController().navigate(SplashFragmentDirections.actionGlobalPeopleIndexFragment(data.user_id))
                    TATrack.visitAnchorProfile(data.user_id.toString(),TATrack.AnchorFrom.FROM_FANS)
                }
            }
            // Only taps on the iv_chat_message view inside a row reach the child-click listener
            // below. Taps elsewhere on the row go to the item click listener above.
            addChildClickViewIds(R.id.iv_chat_message)
            setOnItemChildClickListener { _, _, position ->
                val data = this.data[position].fans_user
                data?.let { item->
                    if (item.online_status == "1"){
                        //主播在线，点击调起视频通话  点击前判断VIP
                        checkVIPTODO(this@FansFragment,item.user_id.toString()) {
                            // curTime and currentTime are read from the same clock moments apart
                            // and passed as separate arguments.
                            val curTime = PhpCurrentTimeUtils.currentTimeMillis()

                            val userInfo = AccountHelper.getUserInfo()
                            // Without stored user info, nothing happens: no call is made and no
                            // tracking event is recorded.
                            if (userInfo != null) {
                                val requestId = SignalLingHelper.getInstance().requestId
                                val currentTime = PhpCurrentTimeUtils.currentTimeMillis()
                                val anchorId = item.user_id
                                mCallViewModel.call(
                                    requestId,
                                    userInfo.id,
                                    anchorId,
                                    curTime,
                                    currentTime,
                                    item.source_type
                                )
                                TATrack.callPre(TATrack.CallFrom.FROM_FANS)
                            }
                        }

                    }else{
                        // popBackStack with inclusive false returns to a chat screen that is
                        // already on the back stack, whichever fan it belongs to. Only when none
                        // is found does it open a new chat for this fan and record both events.
                        if (!findNavController().popBackStack(R.id.chatFragment,false)) {
                            //主播不在线，进入聊天页
                            findNavController().navigate(SplashFragmentDirections.actionGlobalChatFragment(item.user_id.toString()))
                            //进入受众聊天统计
                            TATrack.chatFans(item)
                            TATrack.visitMsgChat(item.user_id.toString(),TATrack.ChatFrom.FROM_FANS)
                        }
                    }
                }
            }
        }
    }

    private fun bindAdapter() {
        mViewModel.data.observe(this) {
            // The count is wrapped in a font tag and passed into the follow_count string, then
            // rendered as HTML. For example, a count of 12 inserts <font color='#E94949'>12</font>
            // into the formatted text.
            binding.tvCount.text = Html.fromHtml(
                getString(
                    R.string.follow_count,
                    "<font color='#E94949'>" + it.count + "</font>"
                )
            )
            // A first page replaces the whole list through a diff. Later pages are appended. An
            // empty later page is skipped, which leaves the list unchanged.
            if (it.isFirstPage) {
                mAdapter.setDiffNewData(it.list.toMutableList())
            } else {
                if (it.list.isNotEmpty()) {
                    mAdapter.addData(it.list)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        //绑定刷新更多
        bindRefreshView()
        //绑定状态
        bindState()
        // 绑定Adapter
        bindAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The event is recorded on every resume, so returning from a profile or chat records it
        // again.
        TATrack.visitFans()
    }
}
