/*
 * Shows a paged list of one user's expense records that the user can pull to refresh. The user id
 * goes from getInstance into the fragment arguments, and from there into every
 * WithdrawalRecordViewModel request. loadData asks for the first page, and the refresh and
 * load-more gestures ask for a fresh page or the next page. Each page comes back through minusData
 * to the adapter. Observers on loadState and on the refresh flags then switch the state view and
 * stop the refresh widget's spinners.
 */
package com.valsalor.live.ui.mine.income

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

/**
 * 提现--分成支出
 */
class WithdrawalExpensesFragment : BaseStateFragment<FragmentCommonListBinding>() {

    private val mViewModel: WithdrawalRecordViewModel by viewModels()
    private val mAdapter: WithdrawalExpensesAdapter by lazy { WithdrawalExpensesAdapter() }


    companion object {
        /**
         * The default of -1 is stored as it is, and nothing checks it here, so the view model gets
         * whatever id is passed in.
         */
        fun getInstance(userId: Int = -1): WithdrawalExpensesFragment {
            WithdrawalExpensesFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                }
                return this
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCommonListBinding {
        return FragmentCommonListBinding.inflate(inflater)
    }

    override fun setStateContainerView(): View = binding.refresh

    override fun reload() {
        loadData()
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.refresh.apply {
            setOnRefreshListener {
                // If there are no arguments, the gesture sends no request. If the key is missing,
                // getInt gives 0.
                arguments?.let {
                    val userId = it.getInt("user_id")
                    mViewModel.refreshMinusData(userId)
                }
            }
            setOnLoadMoreListener {
                arguments?.let {
                    val userId = it.getInt("user_id")
                    mViewModel.loadMoreMinusData(userId)
                }
            }
        }

        binding.recyclerView.init(LinearLayoutManager(requireContext()), mAdapter)
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()
        mViewModel.minusData.observe(this) {
            // A first page replaces the adapter's rows, so a refresh drops stale items. Any later
            // page is added after the rows already shown.
            if (it.isFirstPage) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }
        }
    }

    /**
     * Runs on the first load and again from reload, after the base class's own step. It asks for
     * the first page for the stored user id.
     */
    override fun loadData() {
        super.loadData()
        arguments?.let {
            val userId = it.getInt("user_id")
            mViewModel.getMinusData(userId)
        }
    }

    // 0: loading, 1: empty, 2: error, 3: success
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

    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            // Only true acts here, so a false value leaves the refresh spinner running.
            if (it) {
                binding.refresh.finishRefresh()
            }
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) {
                binding.refresh.finishLoadMore()
            }
        }
        mViewModel.noMoreData.observe(this) {
            if (it) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        // Unlike the other flags, both values are applied here, so load more can be switched back
        // on after a page that had no more data.
        mViewModel.enableLoadMore.observe(this) {
            binding.refresh.setEnableLoadMore(it)
        }
    }
}
