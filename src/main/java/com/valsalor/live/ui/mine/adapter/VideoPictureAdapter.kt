/*
 * Loads each UserVideo's video_img_url thumbnail into iv_video_picture with the rounded video
 * config; this adapter sets no click or playback handling.
 */
package com.valsalor.live.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.UserVideo

class VideoPictureAdapter() :
    BaseQuickAdapter<UserVideo, BaseViewHolder>(R.layout.item_video_picture){
    override fun convert(holder: BaseViewHolder, item: UserVideo) {
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_video_picture),
            item.video_img_url,
            ImageLoader.sRoundVideoConfig)
    }
}
