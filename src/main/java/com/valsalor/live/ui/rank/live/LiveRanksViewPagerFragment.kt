/*
 * Holds three LiveRankPageDetailFragment pages for the same role, with date types 0, 1 and 2, in a
 * ViewPager linked to a tab layout. The pages are built once in initView and given to a lazy-tab
 * adapter through the child fragment manager.
 */
package com.valsalor.live.ui.rank.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valsalor.live.common.base.activity.SmartLazyBaseFragment
import com.valsalor.live.common.ext.YahaLazyTabViewPager1Adapter
import com.valsalor.live.databinding.FragmentLiveRanksViewpagerBinding
import com.valsalor.live.ui.rank.ViewPager1Delegate

class LiveRanksViewPagerFragment : SmartLazyBaseFragment<FragmentLiveRanksViewpagerBinding>() {

    companion object {
        fun create(role_type: Int): LiveRanksViewPagerFragment {
            val bundle = Bundle().apply {
                putInt("role_type", role_type)
            }
            return LiveRanksViewPagerFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * 角色类型
     */
    private val roleType by lazy {
        // With no arguments the role is 1, not 0 as in the detail fragment.
        arguments?.getInt("role_type") ?: 1
    }

    /**
     * The list order is the page order, so page index equals date type.
     */
    private val fragmentData = mutableListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        fragmentData.add(LiveRankPageDetailFragment.create(roleType,0))
        fragmentData.add(LiveRankPageDetailFragment.create(roleType,1))
        fragmentData.add(LiveRankPageDetailFragment.create(roleType,2))

        binding.viewPager.adapter = YahaLazyTabViewPager1Adapter(
            childFragmentManager,
            fragmentData
        )
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not destroy
        // them.
        binding.viewPager.offscreenPageLimit = 3
        ViewPager1Delegate.install(binding.viewPager, binding.tabLayout)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveRanksViewpagerBinding {
        return FragmentLiveRanksViewpagerBinding.inflate(inflater)
    }
}
