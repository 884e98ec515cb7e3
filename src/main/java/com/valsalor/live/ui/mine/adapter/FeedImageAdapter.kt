/*
 * Shows feedback attachment thumbnails. An entry that is an empty string becomes the add button,
 * and any other entry is loaded as an image URL with rounded corners and a visible close icon.
 */
package com.valsalor.live.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader

class FeedImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_image) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        // The empty entry gets the add drawable and no close icon.
        if (item.isEmpty()) {
            ivPhoto.setImageResource(R.drawable.ic_feedback_add)
            holder.setVisible(R.id.iv_close, false)
        } else {
            ImageLoader.load(
                view = ivPhoto,
                url = item,
                imageConfig = ImageLoader.sRoundCornerConfig8
            )
            holder.setVisible(R.id.iv_close, true)
        }
    }

}
