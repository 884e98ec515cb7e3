/*
 * Shows the current user's VIP benefits page: a header with avatar, name, ID and VIP status text,
 * and a two-column grid of benefit entries. The header is first filled from the locally cached
 * account info. A fresh user-info request then updates the cache and the VIP status text when it
 * returns. The benefit list comes from a description request on the fragment-scoped VIPViewModel
 * and is copied into the adapter on each emission, while the shared loading state toggles the
 * loading indicator. A history button opens the purchase history screen.
 */
package com.valsalor.live.ui.vip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.VIPDescriptionData
import com.valsalor.live.databinding.FragmentVipRightsPageBinding
import com.valsalor.live.databinding.ItemVipRightsBinding

class VIPRightsFragment : BaseFragment<FragmentVipRightsPageBinding>() {

    private val mVIPViewModel: VIPViewModel by viewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached, not when properties
     * are initialized.
     */
    private val mVIPRightAdapter:VIPRightAdapter by lazy {
        VIPRightAdapter(requireContext())
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipRightsPageBinding = FragmentVipRightsPageBinding.inflate(inflater)


    override fun initView(savedInstanceState: Bundle?) {

        setTransGrayNavigationBarStyle(false, binding.viewStatus, false)
        binding.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnHistory.setOnClickListener {
            // Navigates along the action declared from this screen to the history screen.
            findNavController().navigate(VIPRightsFragmentDirections.actionVIPRightFragmentToVIPHistoryFragment())

        }
        
        binding.rvRights.init(GridLayoutManager(requireContext(),2),mVIPRightAdapter)

        mVIPViewModel.requestVIPDescription()
        // Shows the default avatar while the image loads and when the load fails.
        Glide.with(this).load(AccountHelper.getUserInfo()?.avatar)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.ivAvatar)

        binding.tvName.text = AccountHelper.getUserInfo()?.nickName
        binding.tvVipTime.text = AccountHelper.getUserInfo()?.vip_tip
        binding.tvId.text = "ID: ${AccountHelper.getUserInfo()?.id}"
        // Requested after the header is filled from the cache, so the cached values stay on screen
        // until fresh data arrives.
        mVIPViewModel.requestUserInfo()

    }

    override fun initObserver() {
        mVIPViewModel.vipBannerDescription.observe(this){
            mVIPRightAdapter.refresh(it)
        }

        mVIPViewModel.userInfoLiveData.observe(this){
            // The response is stored first and then read back, so the label shows what the account
            // cache now holds. Only the VIP status text is refreshed; the avatar, name and ID keep
            // their initial values.
            AccountHelper.setUserInfo(it)
            binding.tvVipTime.text = AccountHelper.getUserInfo()?.vip_tip
        }

        mVIPViewModel.apiLoading.observe(this){
            if (it==true){
                showLoading()
            }else{
                hideLoading()
            }
        }
    }


    class VIPRightAdapter(val context: Context,private val vipGoods:MutableList<VIPDescriptionData> = mutableListOf() ):RecyclerView.Adapter<VIPRightViewHolder>(){

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIPRightViewHolder {

            return  VIPRightViewHolder(inflater.inflate(R.layout.item_vip_rights,parent,false))
        }

        override fun onBindViewHolder(holder: VIPRightViewHolder, position: Int) {
            holder.bindData(vipGoods[position])
        }

        override fun getItemCount(): Int = vipGoods.size

        /**
         * Null is ignored; otherwise the rows are replaced by a copy of the given items and all
         * are redrawn.
         */
        fun refresh(newVipGoods:List<VIPDescriptionData>?){
            newVipGoods?.let {
                vipGoods.clear()
                vipGoods.addAll(newVipGoods)
                notifyDataSetChanged()
            }
        }

    }

    class VIPRightViewHolder(item:View):RecyclerView.ViewHolder(item){
        val binding = ItemVipRightsBinding.bind(item)

        fun bindData(vipDescription: VIPDescriptionData){
            // Loads the icon with the row view's context, since the holder has no fragment of its
            // own.
            Glide.with(binding.ivAvatar.context).load(vipDescription.icon).into(binding.ivAvatar)
            binding.tvRightsTitle.text = vipDescription.title
            binding.tvRightDesc.text = vipDescription.desc

        }
    }
}
