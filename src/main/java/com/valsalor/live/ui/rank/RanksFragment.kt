/*
 * Builds the ranking screen as a view pager of four pages with a back button that pops the
 * navigation stack. Pages 0 and 1 are charm and rich rankings from RanksViewPagerFragment, and
 * pages 2 and 3 are live rankings from LiveRanksViewPagerFragment with role values 3 and 4.
 * ViewPager1Delegate links the pager to the tab layout. The root background starts with the charm
 * image, and a page-change listener then switches it by page parity.
 */
package com.valsalor.live.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.valsalor.live.R
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.ext.YahaTabViewPager1Adapter
import com.valsalor.live.databinding.ActivityRanksBinding
import com.valsalor.live.ui.rank.live.LiveRanksViewPagerFragment

// 榜单界面
class RanksFragment : SmartBaseFragment<ActivityRanksBinding>() {

    /**
     * CHARM and RICH are role values handed to the ranking pages; DAY and WEEKLY pick the period
     * of a RankPageDetailFragment.
     */
    companion object {
        public const val CHARM = 1
        public const val RICH = 2

        public const val DAY = 1
        public const val WEEKLY = 2
    }

    /**
     * List order is tab order, and the background listener depends on each page's index parity.
     */
    private var fragmentData: MutableList<Fragment> = mutableListOf()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityRanksBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val mBinding = binding
        //点击事件
        mBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // 动态设置背景
        mBinding.rootBg.setBackgroundResource(R.drawable.icon_charm_low_bg)

        // Resulting indices: 0 charm, 1 rich, 2 live role 3, 3 live role 4.
        fragmentData.add(RanksViewPagerFragment.create(CHARM))
        fragmentData.add(RanksViewPagerFragment.create(RICH))
        // The live pages: rooms (role 3) and the users who sent gifts in them (role 4).
        fragmentData.add(LiveRanksViewPagerFragment.create(3))
        fragmentData.add(LiveRanksViewPagerFragment.create(4))

        // The adapter uses the child fragment manager, so the pages live inside this fragment.
        mBinding.viewpager.adapter = YahaTabViewPager1Adapter(childFragmentManager, fragmentData)

        ViewPager1Delegate.install(mBinding.viewpager, mBinding.tableLayout)

        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only selection changes the background. The first page never triggers this callback,
            // which is why initView sets the charm background beforehand.
            override fun onPageSelected(position: Int) {
                // Even positions use the charm background and odd ones the rich one.
                if (position % 2 == 0) {
                    // For example, the live rooms page at index 2 gets the charm background and
                    // the gift senders page at index 3 gets the rich one.
                    mBinding.rootBg.setBackgroundResource(R.drawable.icon_charm_low_bg)
                } else {
                    mBinding.rootBg.setBackgroundResource(R.drawable.icon_rich_low_bg)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

}
