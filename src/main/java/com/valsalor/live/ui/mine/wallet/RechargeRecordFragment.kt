/*
 * Shows a paged list of pay orders from WalletRecordViewModel inside a refresh layout.
 * Pull-to-refresh and load-more gestures are forwarded to the view model. Observers set up in
 * initObserver feed the results back: the load state picks which state view to show, page data
 * fills the adapter, and completion flags end the layout's animations.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.databinding.FragmentCommonListBinding
import com.valsalor.live.track.TATrack

class RechargeRecordFragment : BaseStateFragment<FragmentCommonListBinding>() {

    companion object {
        fun getInstance() = RechargeRecordFragment()
    }

    private val mViewModel by viewModels<WalletRecordViewModel>()

    private val mAdapter by lazy {
        RechargeRecordAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonListBinding {
        return FragmentCommonListBinding.inflate(inflater)
    }

    /**
     * Fetches the same pay-order data as loadData but skips the base class's loadData.
     */
    override fun reload() {
        mViewModel.getPayOrderData()
    }

    /**
     * Returns the refresh layout as the view that the state methods show loading, empty, error or
     * success on.
     */
    override fun setStateContainerView(): View {
        return binding.refresh
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getPayOrderData()
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshListener {
            mViewModel.refreshPayOrderData()
        }
        binding.refresh.setOnLoadMoreListener {
            mViewModel.loadMorePayOrderData()
        }
        binding.recyclerView.init(
            LinearLayoutManager(requireContext()),
            mAdapter
        )
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()
        mViewModel.payOrderLogData.observe(this) {
            // A refresh gives the first page, which replaces the list so old rows are not kept;
            // page two onward is appended after the rows already shown.
            if (it.isFirstPage) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }
        }
    }

    /**
     * 绑定状态
     */
    private fun bindState() {
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            // Any value other than these four constants is ignored, so the current state view
            // stays as it is.
            when (it) {
                STATE_LOADING -> {
                    showStateLoading()
                }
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

    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            // Only true ends the refresh animation; false leaves it running.
            if (it) binding.refresh.finishRefresh()
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) binding.refresh.finishLoadMore()
        }
        mViewModel.noMoreData.observe(this) {
            // Marks the footer as having no more data, so further load-more gestures stop.
            if (it) binding.refresh.finishLoadMoreWithNoMoreData()
        }
        mViewModel.enableLoadMore.observe(this) {
            // Unlike the flags above, this passes both true and false, so load-more can be turned
            // back on.
            binding.refresh.setEnableLoadMore(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        TATrack.visitMyWalletPay()
    }

}
