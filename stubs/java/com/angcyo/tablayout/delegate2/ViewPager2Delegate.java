// Stand-in for DslTabLayout's ViewPager2 delegate (not served by the registry): links a tab row
// and a ViewPager2 both ways: a tab tap turns the pager, a page change selects the tab.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public final class ViewPager2Delegate {
    private ViewPager2Delegate() {
    }

    public static void install(ViewPager2 viewPager, DslTabLayout tabLayout) {
        tabLayout.onTabSelect = index -> {
            if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
        };
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }
        });
        tabLayout.onPageSelected(viewPager.getCurrentItem());
    }
}
