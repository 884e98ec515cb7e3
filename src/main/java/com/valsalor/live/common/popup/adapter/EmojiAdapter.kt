/*
 * Shows emoji images, one item_emoji row each. The custom holder binds its row view once, so
 * convert can reach the image view through the view binding.
 */
package com.valsalor.live.common.popup.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.EmojiItem
import com.valsalor.live.databinding.ItemEmojiBinding

/**
 * 类描述：表情适配器
 */
class EmojiAdapter : BaseQuickAdapter<EmojiItem, EmojiAdapter.VideoHolder>(
    R.layout.item_emoji
) {

    override fun convert(holder: VideoHolder, item: EmojiItem) {//填充数据
        ImageLoader.load(
            holder.binding.ivEmoji,
            item.emojiUrl
        )
    }

    /**
     * The binding is created along with the holder and reused every time the row is rebound.
     */
    class VideoHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemEmojiBinding.bind(itemView)
    }
}
