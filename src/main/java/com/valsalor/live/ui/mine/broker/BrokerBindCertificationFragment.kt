/*
 * Shows the broker certification screen as two swipeable tabs under a toolbar whose back button
 * pops the navigation stack. The first tab is the broker-binding page for users whose cached
 * profile marks them as an anchor, and the anchor certification page for everyone else. The second
 * tab is always the broker certification page. After the pager and tab layout are linked, the tab
 * given in the navigation arguments is selected as the starting page.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.valsalor.live.R
import com.valsalor.live.common.adapter.CommonFragmentStateAdapter
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.databinding.FragmentBrokerBindCertificationBinding

class BrokerBindCertificationFragment :
    BaseImmersionDarkFragment<FragmentBrokerBindCertificationBinding>() {

    private val args: BrokerBindCertificationFragmentArgs by navArgs()

    override fun initView(savedInstanceState: Bundle?) {
        val includeToolbar = binding.includeToolbar
        includeToolbar.commonTitle.text = getString(R.string.broker_certification)
        includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.viewpager2.apply {
            // The pager does not save its own page state, so the starting tab always comes from
            // args.position rather than from a restored position.
            isSaveEnabled = false
            adapter = CommonFragmentStateAdapter(
                listOf<BaseFragment<*>>(
                    // Anchors bind a broker; everyone else goes through anchor certification first
                    AccountHelper.getUserInfo()?.let {
                        if (it.isAnchor) {
                            BrokerBindFragment.getInstance()
                        } else {
                            BrokerAnchorCertificationFragment.getInstance()
                        }
                    } ?: BrokerAnchorCertificationFragment.getInstance(),
                    BrokerCertificationFragment.getInstance()
                ),
                this@BrokerBindCertificationFragment
            )
        }
        // The delegate has to be installed before a page is selected, so that selecting a tab also
        // moves the pager.
        ViewPager2Delegate.install(binding.viewpager2, binding.tableLayout)
        // With two pages, position 0 opens the bind or anchor-certification page and position 1
        // opens the broker certification page.
        binding.tableLayout.onPageSelected(args.position)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrokerBindCertificationBinding {
        return FragmentBrokerBindCertificationBinding.inflate(inflater)
    }
}
