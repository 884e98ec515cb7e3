/*
 * A lucky-gift win banner shows the winner's avatar, the win multiple, the gift icon and a
 * formatted win line. bindLuckyGift finds the icon by matching the win's gift_id against the lucky
 * gift list from Configs. The row is clickable, but its click handler does nothing. isDestroy is a
 * stand-alone check on an activity and does not touch the view.
 */
package com.valsalor.live.common.gift

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.Configs
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.databinding.ItemTopLuckyGiftViewBinding

class LiveTopLuckyGiftItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.item_top_lucky_gift_view, this)
    }
    private var binding: ItemTopLuckyGiftViewBinding? = null

    init {
        // The same order as the other gift row applies: the binding is set after its null
        // initializer has run.
        binding = ItemTopLuckyGiftViewBinding.bind(this)
        isClickable = true
        // With isClickable set, taps stop at this view and the empty handler runs.
        debounceClick(this) {

        }
    }

    fun bindLuckyGift(luckyWinningData: LuckyWinningData){
        binding?.let {binding->
            ImageLoader.load(binding.ivAvatar, luckyWinningData.head,ImageLoader.sCircleHeadConfig)
            binding.tvGiftTimes.text=luckyWinningData.multiple
            // If no listed gift has this gift_id, giftData is null and a null icon URL reaches the
            // image loader.
            val giftData = Configs.getLuckGiftList().firstOrNull { item ->
                item.giftId == luckyWinningData.gift_id
            }
            ImageLoader.load(binding.ivGift, giftData?.giftIcoUrl,ImageLoader.sDefaultConfig)
            // The multiple fills the win_any_times string resource.
            binding.tvWinTimes.text=context.getString(R.string.win_any_times,luckyWinningData.multiple)
        }
    }

    fun isDestroy(mActivity: Activity?): Boolean {
        // True for a null activity, or one that is finishing or destroyed.
        return mActivity == null  || mActivity.isFinishing || mActivity.isDestroyed
    }

}
