/*
 * Shows a live room's people list, or its ranking when isRanks is set. newInstance stores both
 * values as arguments, and initView reads them back and sets up the adapter. loadData waits
 * briefly, then asks the view model for the list. The observers either refresh the adapter or show
 * the empty text.
 */
package com.valsalor.live.ui.group.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.databinding.FragmentLiveRanksBinding
import com.valsalor.live.ui.group.adapter.LivePeopleAdapter
import com.valsalor.live.ui.group.vm.LiveRanksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveRanksFragment :
    SmartBaseFragment<FragmentLiveRanksBinding>() {

    val mViewModel by viewModels<LiveRanksViewModel>()

    var liveNum = ""
    var isRanks = false

    private var onUserClickListener:((id: String)->Unit)? =null

    /**
     * Call this before initView runs, because initView copies the listener into the adapter only
     * once and later calls never reach it.
     */
    fun bindAdapterItemListener(onUserClickListener: ((id: String)->Unit)?){
        this.onUserClickListener = onUserClickListener
    }
    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    val adapter:LivePeopleAdapter by lazy {
        LivePeopleAdapter(
            requireContext(),
            mutableListOf()
        )
    }

    override fun loadData() {
        super.loadData()
        // Waits 200 ms off the main thread, then makes the request back on lifecycleScope's main
        // dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                delay(200)
            }
            mViewModel.getLivePeopleList(liveNum,isRanks)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument gives an empty liveNum and isRanks false.
        liveNum = arguments?.getString("liveNum","") ?: ""
        isRanks = arguments?.getBoolean("isRanks") ?: false
        binding.rvPeople.init(LinearLayoutManager(requireContext()), adapter, arrayOf())
        adapter.setRankType(isRanks)
        adapter.onUserClickListener = onUserClickListener
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.listRanksLiveData.observe(this) {
            // Null emissions are ignored, and non-null lists hide the empty text and replace the
            // adapter's rows.
            it?.let {
                binding.tvEmpty.setVisible(false)
                adapter.refresh(it)
            }
        }
        mViewModel.no_data_liveData.observe(this) {
            // Any emission shows the empty text without clearing rows the adapter already holds.
            binding.tvEmpty.setVisible(true)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveRanksBinding {
        return FragmentLiveRanksBinding.inflate(inflater)
    }

    companion object{
        /**
         * These bundle keys must match the ones initView reads.
         */
        fun newInstance(liveNum:String, isRanks:Boolean): LiveRanksFragment {
            return LiveRanksFragment().apply {
                val argument = Bundle()
                argument.putString("liveNum", liveNum)
                argument.putBoolean("isRanks", isRanks)
                arguments = argument
            }
        }

    }

}
