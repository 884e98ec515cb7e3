/*
 * Shows one page of gifts in a gift panel, with the kind of gift chosen by an integer passed as a
 * fragment argument. For normal, live and VIP gifts the list comes straight from Configs. For bag
 * gifts it is fetched through GiftViewModel and arrives later through LiveData. The list view
 * reports taps to a listener that updates selectedGift, which a caller reads with getSelected, and
 * a page indicator follows the list's ViewPager2.
 */
package com.valsalor.live.common.popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.Configs
import com.valsalor.live.data.Gift
import com.valsalor.live.databinding.ItemGiftPanelBinding

class GiftPanelFragment : SmartBaseFragment<ItemGiftPanelBinding>() {
    private var gift: Gift? = null
    private var type = NORMAL_GIFT
    /**
     * Starts as the first gift of a Configs list, then follows each tap. It stays null when the
     * list is empty, and for bag gifts until the user picks one.
     */
    private var selectedGift: Gift? = null

    private val mGiftViewModel by viewModels<GiftViewModel>()

    companion object {
        const val NORMAL_GIFT = 1
        const val LIVE_GIFT = 2
        const val VIP_GIFT = 3
        const val BAG_GIFT = 4

        // Stores channelId under the "gift_type" key, so it must be one of the four type constants
        // for initView to load a list.
        fun create(channelId: Int): GiftPanelFragment {
            val args = Bundle()
            args.putInt("gift_type", channelId)
            val fragment = GiftPanelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ItemGiftPanelBinding =
        ItemGiftPanelBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // If a Bundle exists but lacks the key, getInt yields 0, which matches no branch
            // below; only a null Bundle falls back to NORMAL_GIFT.
            type = arguments?.getInt("gift_type") ?: NORMAL_GIFT
            binding.giftList.setGiftSelectListener {
                gift = it
            }
            when (type) {
                NORMAL_GIFT -> {
                    // An empty or null list shows the empty layout and returns from initView,
                    // since apply is inline. The indicator and the later selection listener are
                    // then not set up.
                    if (Configs.giftList.isNullOrEmpty()) {
                        showEmpty()
                        return
                    }
                    binding.giftList.setData(Configs.giftList, type)
                    if (Configs.giftList.size > 0) {
                        selectedGift = Configs.giftList[0]
                    }
                }
                LIVE_GIFT -> {
                    if (Configs.getLiveGiftList().isNullOrEmpty()) {
                        showEmpty()
                        return
                    }
                    if (Configs.getLiveGiftList().size > 0) {
                        selectedGift = Configs.getLiveGiftList()[0]
                    }
                    binding.giftList.setData(
                        Configs.getLiveGiftList(),
                        type
                    )
                }
                VIP_GIFT -> {
                    if (Configs.getVIPList().isNullOrEmpty()) {
                        showEmpty()
                        return
                    }
                    // Taking index 0 relies on the empty check above having returned first.
                    selectedGift = Configs.getVIPList()[0]
                    binding.giftList.setData(
                        Configs.getVIPList(),
                        type
                    )
                }
                BAG_GIFT -> {
                    // The request is sent before the observer is attached; because LiveData keeps
                    // the latest value, a result posted in between is still delivered. Each
                    // emission rebuilds the whole list.
                    mGiftViewModel.requestUserPackageGift()
                    mGiftViewModel.userPackageList.observe(this@GiftPanelFragment) {
                        val giftList = ArrayList<Gift>()
                        for (userPackageGift in it) {
                            // The six middle numeric arguments are given 0, and gift_ext and
                            // gift_num fill the last two.
                            giftList.add(
                                Gift(
                                    userPackageGift.id, userPackageGift.gift_ico_url,
                                    userPackageGift.giftId,
                                    userPackageGift.gift_img_url,
                                    userPackageGift.giftName, 0, 0, 0, 0, 0, 0,
                                    userPackageGift.gift_ext, userPackageGift.gift_num
                                )
                            )
                        }
                        // Passes true to the enclosing Gift2Dialog only when at least one package
                        // gift came back.
                        if (parentFragment is Gift2Dialog) {
                            (parentFragment as Gift2Dialog).showRedPointForBagGift(giftList.size > 0)
                        }
                        if (giftList.size > 0) {
                            binding.giftList.setData(
                                giftList,
                                type
                            )
                            // The data arrives after initIndicator has already bound the indicator
                            // to the pager, so the indicator is told its data changed.
                            binding.giftIndicator.notifyDataChanged()
                        } else {
                            showEmpty()
                        }
                    }
                }


            }
            initIndicator()
            // Set after the when block, this listener keeps selectedGift in step with taps.
            binding.giftList.setGiftSelectListener {
                selectedGift = it
            }
        }

    }

    /**
     * Any exception thrown while showing the empty layout is caught and dropped.
     */
    private fun showEmpty() {
        try {
            binding.flEmpty.setVisible(true)
        } catch (e: Exception) {
        }
    }

    fun getSelected(): Gift? {
        return selectedGift
    }

    /**
     * Styles the dot indicator and binds it to the list's ViewPager2. On each page change, it
     * passes the new position to initSelect on the list.
     */
    private fun initIndicator() {
        binding.giftIndicator.apply {
            setSliderColor(Color.WHITE, Color.parseColor("#e082f0"))
            setSliderWidth(6.dp)
            setSliderHeight(6.dp)
            setSlideMode(3)
            setIndicatorStyle(0)
        }
        binding.giftIndicator.setupWithViewPager(binding.giftList.mViewPager)
        binding.giftList.mViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.giftList.initSelect(position)
            }
        })
    }
}
