/*
 * Shows the user's VIP purchase history as a vertical list. Setup wires the back button to pop the
 * navigation stack, attaches the list to its adapter, registers observers on the fragment-scoped
 * VIPViewModel and then fires the history request, so the observers are in place before any result
 * arrives. Each emitted list either shows the empty placeholder or is copied into the adapter,
 * which inflates one row per record, and the view model's loading state drives the loading
 * indicator.
 */
package com.valsalor.live.ui.vip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.VIPPayHistoryData
import com.valsalor.live.databinding.FragmentVipBuyHistoryBinding
import com.valsalor.live.databinding.ItemVipBuyHistoryBinding

class VIPHistoryFragment : BaseImmersionFragment<FragmentVipBuyHistoryBinding>() {

    /**
     * Created by viewModels(), so this instance is scoped to this fragment and is not shared with
     * other screens.
     */
    private val mVIPViewModel: VIPViewModel by viewModels()

    /**
     * Lazy because requireContext() throws until the fragment is attached, and property
     * initializers run at construction, before that.
     */
    private val mVipBuyHistoryAdapter: VIPBuyHistoryAdapter by lazy {
        VIPBuyHistoryAdapter(requireContext(), mutableListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.rvPay.init(LinearLayoutManager(requireContext()), mVipBuyHistoryAdapter)
        initObservable()
        initRequest()
    }

    /**
     * 请求购买记录
     */
    private fun initRequest() {
        mVIPViewModel.requestVIPPayHistory()
    }

    private fun initObservable() {
        mVIPViewModel.vipPayHistoryLiveData.observe(this) {

            // A null or empty list only shows the empty placeholder; only a non-empty list is
            // passed to the adapter.
            if (it.isNullOrEmpty()) {
                binding.llEmpty.setVisible(true)
            } else {
                mVipBuyHistoryAdapter.refresh(it)
                binding.llEmpty.setVisible(false)
            }
        }

        mVIPViewModel.apiLoading.observe(this) {
            // A null value falls into the else branch and hides the loading indicator.
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipBuyHistoryBinding = FragmentVipBuyHistoryBinding.inflate(inflater)

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(false)
    }

    class VIPBuyHistoryAdapter(val context: Context,private val vipGoods:MutableList<VIPPayHistoryData> = mutableListOf() ):RecyclerView.Adapter<VIPBuyHistoryViewHolder>(){

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIPBuyHistoryViewHolder {

            return  VIPBuyHistoryViewHolder(inflater.inflate(R.layout.item_vip_buy_history,parent,false))
        }

        override fun onBindViewHolder(holder: VIPBuyHistoryViewHolder, position: Int) {
            holder.bindData(vipGoods[position])
        }

        override fun getItemCount(): Int = vipGoods.size

        /**
         * Replaces the whole list with a copy of the given items and redraws every row; a null
         * argument leaves the current rows unchanged.
         */
        fun refresh(newVipGoods:List<VIPPayHistoryData>?){
            newVipGoods?.let {
                vipGoods.clear()
                vipGoods.addAll(newVipGoods)
                notifyDataSetChanged()
            }
        }

    }

    class VIPBuyHistoryViewHolder(item:View):RecyclerView.ViewHolder(item){
        val binding = ItemVipBuyHistoryBinding.bind(item)

        fun bindData(vipGoodData: VIPPayHistoryData){
            binding.tvGoodsName.text = vipGoodData.goods_name
            try {
                // time is in seconds and is scaled to milliseconds for formatting, so 90 becomes
                // 90000; if the conversion throws, the exception is swallowed so the price below
                // is still set.
                binding.tvPayTime.text = TimeUtils.millis2String(vipGoodData.time.toLong() * 1000)
            }catch (e:Exception){

            }
            binding.tvPrice.text = "\u20b9${vipGoodData.price}"
        }
    }


}
