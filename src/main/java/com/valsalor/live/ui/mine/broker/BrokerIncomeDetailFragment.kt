/*
 * Shows a user's income details in a ViewPager2 linked to a tab layout, with one page for point
 * income and one for withdrawal expenses. Both pages are built in loadData from the "user_id"
 * argument. If there are no arguments, the pager gets no adapter.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.valsalor.live.common.adapter.CommonFragmentStateAdapter
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.databinding.FragmentBrokerIncomeDetailBinding
import com.valsalor.live.ui.mine.income.PointIncomeFragment
import com.valsalor.live.ui.mine.income.WithdrawalExpensesFragment

class BrokerIncomeDetailFragment : BaseFragment<FragmentBrokerIncomeDetailBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrokerIncomeDetailBinding =
        FragmentBrokerIncomeDetailBinding.inflate(inflater)

    override fun loadData() {
        super.loadData()
        // Turns off the pager's own state saving, so saved state is not restored over the adapter
        // created below.
        binding.viewpager2.isSaveEnabled = false
        val args = arguments
        if (null != args) {
            // Page order sets tab order; if "user_id" is missing, getInt yields 0 for both pages.
            binding.viewpager2.adapter = CommonFragmentStateAdapter(
                listOf(
                    PointIncomeFragment.getInstance(args.getInt("user_id")),
                    WithdrawalExpensesFragment.getInstance(args.getInt("user_id"))
                ), this
            )
            // Installed after the adapter is set, so that tab taps and page swipes stay in step.
            ViewPager2Delegate.install(binding.viewpager2, binding.tableLayout)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
