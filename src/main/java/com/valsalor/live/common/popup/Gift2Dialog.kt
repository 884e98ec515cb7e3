/*
 * Shows a bottom-anchored gift picker with two swipeable gift panels, a quantity spinner and the
 * user's gold balance, and reports the chosen gift through a callback. Callers chain
 * setGiftListener and setRechargeListener before showing it. initView builds the spinner and the
 * pager, and the page callback keeps curPageIndex in step with the pager. sendGift then reads the
 * selection from that panel together with the spinner's last parsed count. The balance shown comes
 * both from a wallet fetch started in initView and from gold change events on the bus.
 */
package com.valsalor.live.common.popup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseDialogFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.Configs
import com.valsalor.live.data.Gift
import com.valsalor.live.databinding.DialogGift2Binding
import com.valsalor.live.ui.mine.wallet.WalletViewModel

/**
 * 礼物弹窗Dialog
 */

class Gift2Dialog(private val isLiveRoom: Boolean = false) :
    BaseDialogFragment<DialogGift2Binding>() {
    /**
     * This is an index into giftPanelList for the page the pager shows. It starts at 0, which
     * matches the pager's first page.
     */
    private var curPageIndex = 0
    private var rechargeListener: (() -> Unit)? = null
    private var sendListener: ((giftInfo: Gift, giftCount: Int, selectedId: Int) -> Unit)? = null

    val giftPanelList: MutableList<GiftPanelFragment> = mutableListOf()

    private val accountViewModel: WalletViewModel by viewModels()


    /**
     * The quantity sent with a gift. It stays 1 until a spinner entry parses as an integer.
     */
    private var count = 1
    private val giftCountList = Configs.sendNumList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.GiftDialogFragment);
    }

    override fun onStart() {
        super.onStart()
        // Clearing the dim flag keeps the screen behind visible. The window is pinned to the
        // bottom at full width with no decor padding, and its height wraps the content.
        dialog?.window?.apply {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            this.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun setGiftListener(listener: (giftInfo: Gift, giftCount: Int, selectedId: Int) -> Unit): Gift2Dialog {
        sendListener = listener
        return this
    }

    fun setRechargeListener(listener: () -> Unit): Gift2Dialog {
        rechargeListener = listener
        return this
    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.recharge) {
            rechargeListener?.invoke()
            dismiss()
        }

        binding.send.debounceClick(500) {
            sendGift()
        }
        binding.spinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, giftCountList)
                .apply { setDropDownViewResource(R.layout.spanner_item_gift) }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                //选中值时改变TextView的颜色
                (view as TextView?)?.setTextColor(android.graphics.Color.WHITE)
                //自定义选中Item展示的文字大小
                view?.textSize = 14F
                //自定义选中Item时的padding值
                view?.compoundDrawablePadding = 5.dp
                view?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up),
                    null
                )
                // For example, an entry whose string is "10" sets count to 10, while a non-numeric
                // entry leaves count at its previous value.
                count =
                    giftCountList[position].toString().toIntOrNull() ?: count
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        //礼物
        if (isLiveRoom) {
            // The first panel's channel depends on isLiveRoom; the second panel is channel 4 in
            // both cases.
            giftPanelList.add(GiftPanelFragment.create(channelId = 2))
        } else {
            giftPanelList.add(GiftPanelFragment.create(channelId = 1))
        }
        giftPanelList.add(GiftPanelFragment.create(channelId = 4))

        // The adapter keeps this same list and returns its existing fragments instead of creating
        // new ones.
        val giftPanelAdapter = GiftPanelAdapter(this)

        giftPanelAdapter.setUrl(giftPanelList)

        binding.viewPager2Panel.adapter = giftPanelAdapter

        ViewPager2Delegate.install(binding.viewPager2Panel, binding.tableLayout)
        // A limit equal to the panel count (2 here) keeps every panel alive while the user swipes.
        binding.viewPager2Panel.offscreenPageLimit = giftPanelList.size
        binding.viewPager2Panel.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curPageIndex = position
                if (!isLiveRoom) {
                }
            }
        })

        accountViewModel.getUserWallet() //钻石数量

    }

    private fun sendGift() {

        // The index must lie within giftPanelList. When nothing is selected on the current panel,
        // nothing is sent.
        val selected = giftPanelList[curPageIndex].getSelected()
        if (selected != null) {
            // A gift whose id is null is reported with selectedId -1.
            sendListener?.invoke(selected, count, selected.id ?: -1)
        }

    }

    fun showRedPointForBagGift(isShow: Boolean) {
        binding.viewRedPoint.setVisible(isShow)
    }

    override fun initObserver() {
        accountViewModel.goldNumberData.observe(this) {
            updateUI(it)
        }

        Bus.goldChangeEvent().observe(this) {
            // A null event shows a balance of 0.
            updateUI(it?.gold_num ?: 0L)
        }
    }

    fun updateUI(goldNum: Long) {
        binding.gold.text = goldNum.toString()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGift2Binding {
        return DialogGift2Binding.inflate(inflater, container, false)
    }

    /**
     * Both the send callback and the spinner listener are released before the view is destroyed.
     */
    override fun onDestroyView() {
        sendListener = null
        binding.spinner.onItemSelectedListener = null
        super.onDestroyView()
    }

    /**
     * setUrl must be called before the adapter is attached, because urls is lateinit and
     * getItemCount reads it.
     */
    class GiftPanelAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private lateinit var urls: List<GiftPanelFragment>

        fun setUrl(urls: List<GiftPanelFragment>) {
            this.urls = urls
        }

        override fun getItemCount(): Int = urls.size

        override fun createFragment(position: Int): Fragment {
            return urls[position]
        }
    }
}
