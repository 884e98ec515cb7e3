/*
 * Shows the match-record history as a swipeable ViewPager2 of pages whose tabs stay linked to a
 * tab layout, with a toolbar back button that pops the navigation stack. Each change posted on
 * Bus.userInfoChange triggers loadData.
 */
package com.valsalor.live.ui.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.extensions.removeOverScroll
import com.valsalor.live.common.net.reduceDragSensitivity
import com.valsalor.live.databinding.FragmentFindHistoryBinding

class FindHistoryFragment : BaseImmersionDarkFragment<FragmentFindHistoryBinding>() {

    private val mPagerAdapter by lazy { FindHistoryPagerAdapter(this) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFindHistoryBinding {
        return FragmentFindHistoryBinding.inflate(inflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            includeToolbar.commonTitle.text = getString(R.string.match_record)
            // Debounced so that quick repeated taps trigger only one pop of the back stack.
            ClickUtils.applySingleDebouncing(includeToolbar.commonBack) {
                findNavController().popBackStack()
            }

            viewpager2.run {
                // The pager skips saving and restoring its own state, so a recreated view starts
                // from the adapter as it is.
                isSaveEnabled = false
                removeOverScroll()
                reduceDragSensitivity()
                adapter = mPagerAdapter
            }
            // Called after the adapter is set, so the tabs can match the pages.
            ViewPager2Delegate.install(viewpager2, tableLayout)
        }
    }

    override fun initObserver() {
        super.initObserver()
        Bus.userInfoChange.observe(this) {
            loadData()
        }
    }
}
