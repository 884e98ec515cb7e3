/*
 * Shows the broker certification form, submits it, and moves on to the result screen. loadData
 * asks the activity-scoped MineViewModel for the audit config. Its LiveData fills the adapter, and
 * the adapter's collected input goes back through submitBrokerAudit. When submitStateData emits,
 * navigation continues. Because the view model is shared with the activity, the result fragment
 * observes the same instance.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.data.AuditBrokerConfig
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.FragmentBrokerCertificationBinding
import com.valsalor.live.ui.mine.broker.adapter.BrokerConfigAdapter
import com.valsalor.live.ui.mine.viewmodel.MineViewModel

class BrokerCertificationFragment : BaseFragment<FragmentBrokerCertificationBinding>() {
    private val mViewModel by activityViewModels<MineViewModel>()

    companion object {
        fun getInstance(): BrokerCertificationFragment {
            return BrokerCertificationFragment()
        }
    }

    /**
     * Lazily created once per fragment and reused each time the config list is re-emitted.
     */
    private val brokerConfigAdapter by lazy { BrokerConfigAdapter() }
    override fun initView(savedInstanceState: Bundle?) {

        // Debouncing drops rapid repeat taps, so one tap does not send duplicate audit
        // submissions.
        ClickUtils.applySingleDebouncing(binding.btnBrokerAuth) {
            submit()
        }
        // Takes the first entry whose dict is broker_cert_desc and whose value flag is true. If
        // none matches, the layout's default text stays.
        for (description in Configs.descriptionConfig) {
            if (description.dict == "broker_cert_desc" && description.value) {
                binding.brokerBindInfo.text = description.desc
                break
            }
        }

    }

    override fun loadData() {
        mViewModel.getAuditBrokerConfig()
    }

    private fun submit() {
        val input = brokerConfigAdapter.getSubmitData()
        // A null result from the adapter means nothing is sent.
        if (input != null) {
            mViewModel.submitBrokerAudit(input)
        }
    }

    override fun initObserver() {
        mViewModel.auditBrokerConfigData.observe(this, this::updateRecyclerView)
        mViewModel.submitStateData.observe(this, this::updateState)
    }

    private fun updateRecyclerView(list: List<AuditBrokerConfig>) {
        // Runs on every emission, re-attaching the layout manager and adapter each time.
        binding.recyclerView.init(
            LinearLayoutManager(context), brokerConfigAdapter
        )
        // Only configs whose status is true are shown. The adapter gets a new mutable copy, so the
        // emitted list itself is not modified.
        brokerConfigAdapter.setNewInstance(list.filter { it.status }.toMutableList())
    }

    /**
     * The emitted Boolean is not read: any value, true or false, triggers the navigation.
     */
    private fun updateState(aBoolean: Boolean) {
        findNavController().navigate(BrokerBindCertificationFragmentDirections.actionBrokerBindCertificationFragmentToBrokerCertificationResultFragment())
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrokerCertificationBinding = FragmentBrokerCertificationBinding.inflate(inflater)

}
