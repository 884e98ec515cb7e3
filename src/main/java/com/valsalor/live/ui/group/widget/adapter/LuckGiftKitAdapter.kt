/*
 * Binds Gift items to a layout showing each gift's price and its icon, which is loaded from
 * giftIcoUrl.
 */
package com.valsalor.live.ui.group.widget.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.widget.DrawableTextView
import com.valsalor.live.data.Gift

class LuckGiftKitAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(
    R.layout.item_luck_gift_send_adapter
) {
    override fun convert(holder: BaseViewHolder, item: Gift) {
        // The price is set as text, and drawDrawable is then called on that same DrawableTextView
        // after its text has changed.
        holder.setText(R.id.gift_price, "${item.gift_price}")
            .getView<DrawableTextView>(R.id.gift_price)
            .drawDrawable()

        ImageLoader.load(holder.getView<ImageView>(R.id.gift_icon), item.giftIcoUrl)
    }
}
