/*
 * Shows the user's broker profile under a my-broker title, with a back button that pops the
 * navigation stack. Data flows one way: each BrokerInfo that the fragment-scoped BrokerViewModel
 * posts to brokerInfoData is passed to update, which redraws the avatar, name, id, country and
 * bind date.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.databinding.FragmentBrokerAnchorBinding
import com.valsalor.live.ui.mine.broker.viewmodel.BrokerViewModel

class BrokerAnchorFragment : BaseFragment<FragmentBrokerAnchorBinding>() {

    /**
     * Scoped to this fragment, so the broker data is not shared with other screens and is cleared
     * along with the fragment.
     */
    private val mViewModel by viewModels<BrokerViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        setTransGrayNavigationBarStyle(false)

        binding.commonTitle.text = getString(R.string.my_broker)
        binding.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun initObserver() {
        mViewModel.brokerInfoData.observe(this, this::update)
    }

    /**
     * The bind time is multiplied by a Long literal, so a seconds value such as 1,700,000,000
     * becomes 1,700,000,000,000 ms without Int overflow.
     */
    private fun update(brokerInfo: BrokerInfo) {
        ImageLoader.load(binding.ivAvatar, brokerInfo.head_img_url)
        binding.tvNikeName.text = brokerInfo.nick_name
        binding.tvId.text = StringUtils.getString(R.string.user_id, brokerInfo.user_id)
        binding.tvCountry.text = PrettyUtils.getCountryName(brokerInfo.country)
        // bind_time is in seconds
        binding.brokerBindDate.text = TimeUtils.millis2String(
            brokerInfo.bind_time * 1000L
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrokerAnchorBinding {
        return FragmentBrokerAnchorBinding.inflate(inflater)
    }


    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a new fragment.
         */
        val instance: BrokerAnchorFragment
            get() = BrokerAnchorFragment()
    }
}
