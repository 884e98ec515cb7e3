/*
 * Shows a list of VIP goods and a banner of descriptions, and starts a purchase for the chosen
 * good. initView wires the buttons and asks VIPViewModel for goods and descriptions, while
 * initObserver handles the results: the first good becomes the selection, the buy button appears,
 * and a pay response opens payment through WebTools. The selection is held twice, in vipGoodData
 * here and in the isSelected flags and selectedIndex of VIPGoodsAdapter, and the item click
 * callback keeps the two aligned. A true charge result or a VIP pay success event posts
 * UserInfoChange so that listeners can refresh the user.
 */
package com.valsalor.live.ui.vip

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.VIPGoodData
import com.valsalor.live.databinding.FragmentVipBuyPageBinding
import com.valsalor.live.databinding.ItemVipBuyBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.web.WebTools
import com.youth.banner.indicator.CircleIndicator

class VIPFragment : BaseFragment<FragmentVipBuyPageBinding>() {

    private val mVIPViewModel by viewModels<VIPViewModel>()

    private val mPayViewModel by viewModels<PayViewModel>()

    /**
     * Good sent by the buy button. It stays null until the list loads, so tapping buy before then
     * does nothing.
     */
    var vipGoodData: VIPGoodData? = null

    /**
     * The callback gets an adapter position and reads that good from the adapter's own list, which
     * holds the same items that were passed to refresh.
     */
    private val mVipGoodAdapter by lazy { VIPGoodsAdapter( requireContext()).apply {
        itemClickListener = {
            vipGoodData = vipGoods[it]
        }
    } }

    private val mVIPBannerAdapter by lazy { VIPBannerAdapter(arrayListOf()) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentVipBuyPageBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        setGrayNavigationBarStyle(false)

        TATrack.vipBuyFrom(TATrack.VIPActionFrom.MY_PAGE)

        binding.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnHistory.setOnClickListener {
            findNavController().navigate(VIPFragmentDirections.acionVIPFragmentToVIPHistoryFragment())
        }

        binding.rvVipBuy.init(LinearLayoutManager(requireContext()), mVipGoodAdapter)

        // Both requests are sent from here, and their results arrive only through the observers
        // registered in initObserver.
        mVIPViewModel.requestVIPGoodList()
        mVIPViewModel.requestVIPDescription()

        binding.vipBanner.let {
            it.addBannerLifecycleObserver(this)
            it.setIndicator(CircleIndicator(requireContext()))
            it.setAdapter(mVIPBannerAdapter)
        }

        binding.btnBuy.setOnClickListener {
            vipGoodData?.run {
                // A purchase is sent only when a good is selected and its goods_id converts to an
                // Int. gold_num is passed along unchanged.
                if (goods_id?.toInt() != null){
                    mPayViewModel.subPaiPaiVIP(goods_id?.toInt()!!, gold_num)
                }
            }
        }
    }

    override fun initObserver() {
        mPayViewModel.paipaiVIPLiveData.observe(this) {
            WebTools.startPay(requireContext(),it)
        }

        mVIPViewModel.vipGoodDataLiveData.observe(this) {
            // An empty list leaves the adapter and the buy button as they were.
            if (it.size > 0) {
                mVipGoodAdapter.refresh(it)
                binding.btnBuy.setVisible(true)
                // Defaults the fragment's selection to the first good, which matches the adapter's
                // starting selectedIndex of 0.
                vipGoodData = it[0]
            }
        }

        mVIPViewModel.vipBannerDescription.observe(this) {
            binding.vipBanner.setDatas(it)
        }

        mPayViewModel.charge.observe(this) {
            // Only an exact true reacts, so false or null leave the screen open.
            if (it == true) {
                Bus.userInfoChange.post(UserInfoChange())
                findNavController().popBackStack()
            }
        }

        mPayViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        Bus.vipPaySuccessEvent().observe(this) {
            // Marks the cached user as VIP locally before notifying listeners. Any exception from
            // either step is ignored.
            try {
                AccountHelper.getUserInfo()?.isVip = true
                Bus.userInfoChange.post(UserInfoChange())
            } catch (e: Exception) {
            }
        }

    }

    override fun onResume() {
        super.onResume()
        TATrack.visitVIP()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen while the account is still not VIP is recorded as a failed purchase.
        if (!AccountHelper.isVip()) {
            TATrack.vipBuyResult(false)
        }
    }


    class VIPGoodViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemVipBuyBinding.bind(item)

        /**
         * The selected state sets the background and enables the price texts, and an unselected
         * item reverses both.
         */
        fun bindData(vipGoodData: VIPGoodData) {
            binding.run {
                if (vipGoodData.isSelected) {
                    bgRoot.setBackgroundResource(R.drawable.bg_pay_item_selected)
                    tvVipTime.isEnabled = true
                    tvVipPrice.isEnabled = true
                    tvVipAttachGold.isEnabled = true
                    tvVipAttachChar.isEnabled = true
                    tvPayChar.isEnabled = true
                } else {
                    bgRoot.setBackgroundResource(R.drawable.bg_pay_item_unselected)
                    tvVipTime.isEnabled = false
                    tvVipPrice.isEnabled = false
                    tvVipAttachGold.isEnabled = false
                    tvVipAttachChar.isEnabled = false
                    tvPayChar.isEnabled = false
                }
                tvVipTime.text = vipGoodData.goods_name
                tvVipPrice.text = vipGoodData.money.toString()
                // The discount tag is hidden when describe is null or empty.
                if (TextUtils.isEmpty(vipGoodData.describe)) {
                    tvDiscountTag.setVisible(false)
                } else {
                    tvDiscountTag.setVisible(true)
                }
                tvDiscountTag.text = vipGoodData.describe
                // The gold texts are hidden for null, empty or "0". For example, "50" shows the
                // texts with "50", while "0" hides them.
                if (vipGoodData.gold_num.isNullOrEmpty() || vipGoodData.gold_num?.toInt() == 0) {
                    tvVipAttachGold.setVisible(false)
                    tvVipAttachChar.setVisible(false)
                } else {
                    tvVipAttachGold.setVisible(true)
                    tvVipAttachChar.setVisible(true)
                    tvVipAttachGold.text = vipGoodData.gold_num.toString()
                }
            }

        }
    }

    class VIPGoodsAdapter(
        val context: Context,
        val vipGoods: MutableList<VIPGoodData> = ArrayList()
    ) : RecyclerView.Adapter<VIPGoodViewHolder>() {

        var itemClickListener: ((Int) -> Unit)? = null

        /**
         * Position of the single selected good. It is kept across refresh calls.
         */
        private var selectedIndex = 0

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIPGoodViewHolder {
            return VIPGoodViewHolder(inflater.inflate(R.layout.item_vip_buy, parent, false))
        }

        fun refresh(newVipGoods: List<VIPGoodData>?) {
            newVipGoods ?: return
            vipGoods.clear()
            // Marks the good at selectedIndex in the incoming list before copying it. For example,
            // with selectedIndex 2 the third new good is marked, so the new list must have more
            // than selectedIndex items.
            newVipGoods[selectedIndex].isSelected = true
            vipGoods.addAll(newVipGoods)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: VIPGoodViewHolder, position: Int) {
            // The handler captures this bind's position. Tapping 2 while 0 is selected sets item 2
            // to selected, clears item 0, reports 2 to the fragment, stores 2 and redraws every
            // row. Tapping the selected row does nothing.
            holder.binding.root.setOnClickListener {
                if (selectedIndex == position) return@setOnClickListener
                vipGoods[position].isSelected = true
                vipGoods[selectedIndex].isSelected = false
                itemClickListener?.invoke(position)
                selectedIndex = position
                notifyDataSetChanged()
            }
            holder.bindData(vipGoods[position])
        }

        override fun getItemCount() = vipGoods.size
    }

}
