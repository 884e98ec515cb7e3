/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, driven by a view
 * model that exposes LiveData. The fragment observes list pages, refresh and load-more completion
 * flags, and a load state, then passes each one to the adapter, the refresh layout or the base
 * class's state views. Refresh and load-more gestures call back into the view model, which
 * publishes the next page through the same observers.
 */
package com.valsalor.live.ui.mine.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.databinding.FragmentWtihdrawlRecordBinding

class WithdrawalRecordFragment : BaseStateFragment<FragmentWtihdrawlRecordBinding>() {


    private val mViewModel: WithdrawalRecordViewModel by viewModels()


    /**
     * Created on first use and kept for the fragment's life, so every observed page lands in the
     * same list.
     */
    private val mAdapter by lazy { WithdrawalRecordAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWtihdrawlRecordBinding {
        return FragmentWtihdrawlRecordBinding.inflate(inflater)
    }

    override fun reload() {
        // A retry from the error state takes the same path as the first load.
        loadData()
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getData()
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()

        mViewModel.wdrawLogData.observe(this) {
            // A first page replaces all rows, so a refresh drops stale entries, while any later
            // page is appended after the existing ones.
            if (it.isFirstPage) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }
        }
    }

    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            // Only true emissions stop the header or footer animation, and false emissions do
            // nothing.
            if (it) binding.refresh.finishRefresh()
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) binding.refresh.finishLoadMore()
        }
        mViewModel.noMoreData.observe(this) {
            if (it) binding.refresh.finishLoadMoreWithNoMoreData()
        }
        mViewModel.enableLoadMore.observe(this) {
            // Unlike the flags above, both true and false are applied, so the view model can
            // switch paging on or off.
            binding.refresh.setEnableLoadMore(it)
        }
    }


    // 0 loading, 1 empty, 2 error, 3 success
    private fun bindState() {
        mViewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    override fun setStateContainerView(): View {
        // Returned to the base class as the view that its loading, empty, error and success
        // switches act on.
        return binding.refresh
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        setGrayNavigationBarStyle(false)
        binding.apply {
            includeToolbar.commonTitle.text = getString(R.string.withdrawal_schedule)
            includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
            refresh.setOnRefreshListener { mViewModel.refreshWdrawLog() }
            refresh.setOnLoadMoreListener { mViewModel.loadMoreWdrawLog() }
            recyclerView.init(
                LinearLayoutManager(requireContext()),
                mAdapter
            )
        }
    }

}
