/*
 * Shows one ranking category, read from the role_type argument, as two tabs: daily and weekly.
 * Each tab is a RankPageDetailFragment given the same role type. Instances are meant to come from
 * create, which stores the argument under the key that roleTypeValue reads on first use in
 * initView.
 */
package com.valsalor.live.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.ext.YahaLazyTabViewPager1Adapter
import com.valsalor.live.databinding.FragmentRanksViewpagerBinding

class RanksViewPagerFragment : SmartBaseFragment<FragmentRanksViewpagerBinding>() {
    /**
     * If no arguments are set, this falls back to 1, the same value as RanksFragment.CHARM.
     */
    private val roleTypeValue by lazy { arguments?.getInt("role_type") ?: RanksFragment.CHARM }

    /**
     * Factory that stores the role type in arguments.
     */
    companion object {

        /**
         * 创建一个fragment的实例方法
         */
        fun create(role_type: Int) = RanksViewPagerFragment().apply {
            // The key "role_type" must match the one read by roleTypeValue.
            arguments = Bundle().apply {
                putInt("role_type", role_type)
            }
        }

    }


    /**
     * Filled in initView with the day page first, then the weekly page, matching tab order.
     */
    private var fragmentData: MutableList<Fragment> = mutableListOf()

    private fun getRoleType(): Int  = roleTypeValue

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRanksViewpagerBinding {
        return FragmentRanksViewpagerBinding.inflate(inflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // For example, create(RanksFragment.RICH) yields detail pages (2, DAY=1) and (2,
        // WEEKLY=2).
        fragmentData.add(RankPageDetailFragment.create(getRoleType(), RanksFragment.DAY))
        fragmentData.add(RankPageDetailFragment.create(getRoleType(), RanksFragment.WEEKLY))

        binding.viewPager.adapter =
            YahaLazyTabViewPager1Adapter(childFragmentManager, fragmentData)
        ViewPager1Delegate.install(binding.viewPager, binding.tabLayout)
    }
}
