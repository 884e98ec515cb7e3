package com.valsalor.live.ui.rank

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.base.activity.SmartBaseActivity
import com.valsalor.live.common.ext.YahaTabViewPager1Adapter
import com.valsalor.live.databinding.ActivityRanksBinding

// 榜单界面
class RanksActivity : SmartBaseActivity<ActivityRanksBinding, BaseStateViewModel>() {

    /**
     * CHARM and RICH are passed to RanksViewPagerFragment as role_type. DAY and WEEKLY are passed
     * on to RankPageDetailFragment as the period.
     */
    companion object {
        public const val CHARM = 1
        public const val RICH = 2

        public const val DAY = 1
        public const val WEEKLY = 2
    }

    private var fragmentData: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_ranks

    override fun initObserve() {

    }

    override fun initView() {
        //点击事件
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // 动态设置背景
        mBinding.rootBg.setBackgroundResource(R.drawable.icon_charm_low_bg)

        // Keep this order. onPageSelected gives even positions the charm background and odd
        // positions the rich one, so CHARM must stay at index 0.
        fragmentData.add(RanksViewPagerFragment.create(CHARM))
        fragmentData.add(RanksViewPagerFragment.create(RICH))

        mBinding.viewpager.adapter = YahaTabViewPager1Adapter(supportFragmentManager, fragmentData)

        ViewPager1Delegate.install(mBinding.viewpager, mBinding.tableLayout)

        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // With two pages, position 0 uses the charm background and position 1 the rich
                // one.
                if (position % 2 == 0) {
                    mBinding.rootBg.setBackgroundResource(R.drawable.icon_charm_low_bg)
                } else {
                    mBinding.rootBg.setBackgroundResource(R.drawable.icon_rich_low_bg)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun doRequestApply() {

    }

}
