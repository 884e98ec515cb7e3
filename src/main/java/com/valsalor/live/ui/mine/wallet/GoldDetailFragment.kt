/*
 * Hosts three record pages (gold obtained, gold spent, recharges) in a ViewPager2 that is linked
 * to a tab layout, under a toolbar whose back button pops the navigation back stack. The pages are
 * built once, in a fixed order, when the view is set up.
 */
package com.valsalor.live.ui.mine.wallet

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
import com.valsalor.live.databinding.FragmentGoldDetailBinding

class GoldDetailFragment : BaseFragment<FragmentGoldDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            includeToolbar.run {
                commonTitle.text = getString(R.string.gold_detail)
                commonBack.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
            viewpager2.run {
                // ViewPager2 does not save or restore its page state, so a recreated view starts
                // again from freshly built pages.
                isSaveEnabled = false
                removeOverScroll()
                reduceDragSensitivity()
                // The order of this list gives each page its index, and that index has to match
                // the tab that selects it.
                adapter = CommonFragmentStateAdapter(
                    fragments = listOf(
                        ObtainRecordFragment.getInstance(),
                        ConsumptionRecordFragment.getInstance(),
                        RechargeRecordFragment.getInstance(),
                    ),
                    this@GoldDetailFragment
                )
            }
            // Links swipes and tab taps, so either one moves the other to the same index.
            ViewPager2Delegate.install(viewpager2, tableLayout)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoldDetailBinding {
        return FragmentGoldDetailBinding.inflate(inflater)
    }

}
