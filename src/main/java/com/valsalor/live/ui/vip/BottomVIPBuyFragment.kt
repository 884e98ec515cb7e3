/*
 * Shows a bottom-sheet dialog that lists VIP goods, with a banner of VIP descriptions, and starts
 * a purchase for the chosen good. initView asks VIPViewModel for the goods and the descriptions,
 * and initObserver draws them and makes the first good the default choice. Clicks in the adapter
 * then change vipGoodData. The subscribe button sends the chosen good to PayViewModel, whose
 * payment info opens a web payment and closes the sheet. A true charge result or the bus's
 * VIP-pay-success event also closes it, and onceDismissCallBack keeps the close callback from
 * firing twice on the dismiss paths.
 */
package com.valsalor.live.ui.vip

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseSheetBottomFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.VIPGoodData
import com.valsalor.live.databinding.ItemVipBuyBinding
import com.valsalor.live.databinding.PopupVipBuyPageBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.web.WebTools
import com.youth.banner.indicator.CircleIndicator

class BottomVIPBuyFragment: BaseSheetBottomFragment<PopupVipBuyPageBinding>() {
    /**
     * Both view models are scoped to this fragment through viewModels, so their LiveData lives
     * only as long as the sheet.
     */
    private val mVIPViewModel by viewModels<VIPViewModel>()
    private val mPayViewModel by viewModels<PayViewModel>()

    /**
     * 选中的VIP商品
     */
    private var vipGoodData: VIPGoodData? =null

    /**
     * Set once onDismissListener has run through onceDismissCallBack, because dismiss() and the
     * dialog's dismiss listener can both run for one close.
     */
    private var isDismissListenerInvoked = false

    /**
     * The click callback copies the tapped item into vipGoodData, and the subscribe button buys
     * whatever good that field holds.
     */
    private val mVipGoodAdapter by lazy { VIPGoodsAdapter(requireContext()).also {
        it.itemClickListener = { position ->
            vipGoodData = it.vipGoods[position]
        }
    }}

    /**
     * 轮播图列表
     */
    private val mVIPBannerAdapter by lazy { VIPBannerAdapter(arrayListOf()) }

    /**
     * Supplied by the caller and run when the sheet closes; a true charge result also invokes it
     * directly, without the once-only flag.
     */
    var onDismissListener :(()->Unit)? = null

    /**
     * Falls back to the default dialog while detached, otherwise builds a BottomSheetDialog with
     * the transparent style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // Sets the peek height to the app screen height less 100.dp so the sheet opens almost
            // full height; if the container is missing the cast throws, the catch swallows it, and
            // the default peek stays.
            val bottomSheet =
                dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) // 获取 dialog 的布局容器
            val behavior = BottomSheetBehavior.from(bottomSheet as View)
            behavior.peekHeight = ScreenUtils.getAppScreenHeight() - 100.dp
        } catch (_: Exception) {

        }
        binding.apply {

            ivClose.setOnClickListener {
                dismiss()
            }

            rvVipBuy.init(LinearLayoutManager(requireContext()), mVipGoodAdapter)

            /**
             * 获取VIP购买列表
             */
            mVIPViewModel.requestVIPGoodList()
            // Results arrive asynchronously through vipGoodDataLiveData and vipBannerDescription,
            // which are observed in initObserver.
            mVIPViewModel.requestVIPDescription()

            // Ties the banner to this fragment's lifecycle and gives it a circle indicator before
            // its adapter is set.
            vipBanner.addBannerLifecycleObserver(this@BottomVIPBuyFragment)
                .indicator = CircleIndicator(requireContext())
            vipBanner.adapter = mVIPBannerAdapter

            // Does nothing while vipGoodData or its goods_id is null, so taps before the list
            // loads are ignored.
            tvSubVip.setOnClickListener {
                vipGoodData?.apply {
                    goods_id?.let { goodsId ->
                        mPayViewModel.subPaiPaiVIP(goodsId.toInt(), gold_num)
                    }
                }
            }

            /**
             * 监听账户VIP状态改变
             */
            Bus.vipPaySuccessEvent().observe(this@BottomVIPBuyFragment) {
                // Marks the cached user as VIP locally and broadcasts UserInfoChange before
                // closing; any exception is swallowed, and in that case the sheet stays open.
                try {
                    val userInfo = AccountHelper.getUserInfo()
                    userInfo?.isVip = true
                    Bus.userInfoChange.post(UserInfoChange())
                    dismissAllowingStateLoss()
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PopupVipBuyPageBinding {
        return PopupVipBuyPageBinding.inflate(inflater, parent, false)
    }

    override fun initObserver() {

        // An empty list is ignored, so the button is only made visible once at least one good
        // exists, and the first good becomes the default purchase.
        mVIPViewModel.vipGoodDataLiveData.observe(this) {
            if (it.size > 0){
                vipGoodData = it[0]
                mVipGoodAdapter.refresh(it)
                binding.tvSubVip.setVisible(true)
            }
        }

        mVIPViewModel.vipBannerDescription.observe(this) {
            binding.vipBanner.setDatas(it)
        }

        // charge is a nullable Boolean; only true acts, while null or false leaves the sheet open.
        mPayViewModel.charge.observe(this) { isSuccess ->
            if (isSuccess == true) {
                onDismissListener?.invoke()
                Bus.userInfoChange.post( UserInfoChange())
                dismissAllowingStateLoss()
            }
        }
        // Hands payInfo to WebTools.startPay and closes the sheet right away, without waiting for
        // the payment outcome.
        mPayViewModel.paipaiVIPLiveData.observe(this) { payInfo ->
            WebTools.startPay(requireContext(), payInfo)
            dismissAllowingStateLoss()
        }

        // Both null and false hide the loading indicator.
        mPayViewModel.apiLoading.observe(this) { isV ->
            if (isV == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Replaces the dialog's dismiss listener. dismiss() already calls onceDismissCallBack, so
        // the second call here finds the flag set and does nothing.
        dialog?.setOnDismissListener{
            LogUtils.d("VIP-TAG", "setOnDismissListener")
            dismiss()
            onceDismissCallBack()
        }

    }

    fun show(manager: FragmentManager) {
        LogUtils.d("VIP-TAG", "show vip sub dialog")

        // Shown under the fixed tag "vip_buy".
        super.show(manager,  "vip_buy")
    }

    /**
     * Reports a failed purchase to tracking whenever the sheet closes while the account is not
     * VIP, including a plain cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!AccountHelper.isVip()) {
            TATrack.vipBuyResult(false)
        }
    }

    /**
     * Also hides any loading indicator that is left over, then fires the caller's callback at most
     * once.
     */
    override fun dismiss() {
        super.dismiss()
        LogUtils.d("VIP-TAG", "dismiss")
        hideLoading()
        onceDismissCallBack()
    }

    private  fun onceDismissCallBack(){
        if (!isDismissListenerInvoked){
            onDismissListener?.invoke()
            isDismissListenerInvoked = true
        }
    }

    class VIPGoodViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val binding = ItemVipBuyBinding.bind(item)


        /**
         * The selected state sets both the item background and the enabled flag on all five text
         * views together.
         */
        fun bindData (vipGoodData: VIPGoodData) {
            if (vipGoodData.isSelected) {
                binding.bgRoot.setBackgroundResource(R.drawable.bg_pay_item_selected)
                binding.tvVipTime.isEnabled = true
                binding.tvVipPrice.isEnabled = true
                binding.tvVipAttachGold.isEnabled = true
                binding.tvVipAttachChar.isEnabled = true
                binding.tvPayChar.isEnabled = true
            } else {
                binding.bgRoot.setBackgroundResource(R.drawable.bg_pay_item_unselected)
                binding.tvVipTime.isEnabled = false
                binding.tvVipPrice.isEnabled = false
                binding.tvVipAttachGold.isEnabled = false
                binding.tvVipAttachChar.isEnabled = false
                binding.tvPayChar.isEnabled = false
            }

            binding.tvVipTime.text = vipGoodData.goods_name
            binding.tvVipPrice.text = vipGoodData.money.toString()

            // The discount tag is shown only when describe is non-empty.
            if (TextUtils.isEmpty(vipGoodData.describe)) {
                binding.tvDiscountTag.setVisible(false)
            } else {
                binding.tvDiscountTag.setVisible(true)
            }

            binding.tvDiscountTag.text = vipGoodData.describe

            // gold_num is a string; the gold row is hidden when it is null, empty or parses to 0.
            // For example, "0" hides the row and "50" shows "50".
            if (vipGoodData.gold_num.isNullOrEmpty() || vipGoodData.gold_num?.toInt() == 0) {
                binding.tvVipAttachGold.setVisible(false)
                binding.tvVipAttachChar.setVisible(false)
            } else {
                binding.tvVipAttachGold.setVisible(true)
                binding.tvVipAttachChar.setVisible(true)
                binding.tvVipAttachGold.text = "${vipGoodData.gold_num}"
            }

        }

    }

    class VIPGoodsAdapter(
        val context: Context,
        val vipGoods: MutableList<VIPGoodData> = arrayListOf()
        ) : RecyclerView.Adapter<VIPGoodViewHolder>() {
        var itemClickListener: ((Int) -> Unit)? =  null
        /**
         * Index of the highlighted item; it starts at 0 and is kept across refresh calls.
         */
        private var selectedIndex = 0
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIPGoodViewHolder {
            return VIPGoodViewHolder(
                inflater.inflate(
                    R.layout.item_vip_buy,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
           return vipGoods.size
        }

        /**
         * Marks the incoming item at selectedIndex as selected before copying the list; a null
         * list is ignored. For example, after the user picks index 2, a refresh flags the new
         * list's item 2.
         */
        fun refresh(vipGoods: List<VIPGoodData>?) {
            vipGoods?.let {
                this.vipGoods.clear()
                vipGoods[selectedIndex].isSelected = true
                this.vipGoods.addAll(vipGoods)
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: VIPGoodViewHolder, position: Int) {
            // Tapping the item that is already selected does nothing. Otherwise, with index 0
            // selected and item 2 tapped, item 2 becomes true and item 0 false. The listener gets
            // 2 before selectedIndex becomes 2, and then the whole list is rebound.
            holder.binding.root.setOnClickListener {
                if (selectedIndex == position) {
                    return@setOnClickListener
                }
                vipGoods[position].isSelected = true
                vipGoods[selectedIndex].isSelected = false
                itemClickListener?.invoke(position)
                selectedIndex = position
                notifyDataSetChanged()
            }
            holder.bindData(vipGoods[position])
        }
    }

}
