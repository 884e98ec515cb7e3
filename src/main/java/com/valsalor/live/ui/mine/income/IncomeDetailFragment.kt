/*
 * Hosts a two-page income detail screen. A ViewPager2 shows the point income and withdrawal
 * expenses fragments, and ViewPager2Delegate links the pager to the tab layout so that tab taps
 * and swipes stay in step. The toolbar back button pops the navigation stack.
 */
package com.valsalor.live.ui.mine.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.valsalor.live.R
import com.valsalor.live.common.adapter.CommonFragmentStateAdapter
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.removeOverScroll
import com.valsalor.live.common.net.reduceDragSensitivity
import com.valsalor.live.databinding.FragmentIncomeDetailBinding

class IncomeDetailFragment : BaseFragment<FragmentIncomeDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            includeToolbar.commonTitle.text = getString(R.string.income_detail)
            includeToolbar.commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            viewpager2.apply {
                // The pager does not save its own view state, so its state is not restored when
                // the view is recreated.
                isSaveEnabled = false
                removeOverScroll()
                reduceDragSensitivity()
                // Pages are created here in a fixed order, and that index order is what the tab
                // layout is mapped to; the adapter is tied to this fragment.
                adapter = CommonFragmentStateAdapter(
                    listOf(
                        PointIncomeFragment.getInstance(),
                        WithdrawalExpensesFragment.getInstance()
                    ),
                    this@IncomeDetailFragment
                )
            }
            // Installed after the adapter is set, so the delegate links the tabs to pages that
            // already exist.
            ViewPager2Delegate.install(viewpager2, tableLayout)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIncomeDetailBinding {
        return FragmentIncomeDetailBinding.inflate(inflater)
    }
}
