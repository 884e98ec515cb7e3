/*
 * A clickable row that shows a lucky-gift win: bindData loads the winner's avatar, fills the
 * multiplier text and keeps the live number, which callers read back through liveNum.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.databinding.ItemLuckyGiftBinding

class ItemLuckyGift @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var binding: ItemLuckyGiftBinding? = null
    var live_num : String = ""

    init {
        // The layout is inflated into this view itself, so bind(this) finds its children directly.
        inflate(context, R.layout.item_lucky_gift, this)
        binding = ItemLuckyGiftBinding.bind(this)
        setBackgroundResource(R.drawable.bg_live_notice)
        isClickable = true
    }

    fun bindData(luckyWinningData: LuckyWinningData) {
        // A null live number is stored as an empty string, so liveNum never returns null.
        live_num = luckyWinningData.live_num ?: ""
        binding?.apply {
            ImageLoader.load(ivAvatar, luckyWinningData.head, ImageLoader.sDefaultConfig)
            tvTimes.text = StringUtils.getString(R.string.text_lucky_gift_times, luckyWinningData.multiple)
        }
    }

    val liveNum: String get() {
        return live_num
    }

}
