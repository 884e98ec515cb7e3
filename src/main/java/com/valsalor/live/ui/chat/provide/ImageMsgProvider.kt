/*
 * Binds an image chat message. It shows the attachment's thumbnail, falling back to the original
 * local path and then to a default drawable, and removes the bubble background. A tap on the
 * picture opens a one-item preview of the image.
 */
package com.valsalor.live.ui.chat.provide

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.ui.chat.holder.BaseMsgViewHolder
import com.valsalor.live.ui.chat.holder.ImageMsgViewHolder

class ImageMsgProvider : BaseMsgItemProvider<ImageMsgViewHolder>() {
    override val itemViewType get() = IMAGE

    init {
        // Registering the picture view is what routes its taps to childClick.
        addChildClickViewIds(R.id.common_message_picture)
    }

    override fun convert(helper: ImageMsgViewHolder, item: IMMessage) {
        val attachment = item.attachment as ImageAttachment
        // Prefers the thumbnail path and falls back to the original local path; both may be null,
        // in which case setImageSize receives null and the default drawable is loaded.
        var thumbPath = attachment.thumbPath
        if (thumbPath == null) {
            thumbPath = attachment.path
        }
        helper.setImageSize(thumbPath)
        if (thumbPath != null) {
            loadImage(helper.getView(R.id.common_message_picture), thumbPath)
        } else {
            loadImage(helper.getView(R.id.common_message_picture), R.drawable.bg_thumb_default)
        }
    }

    override fun setBackground(helper: BaseMsgViewHolder, item: IMMessage) {
        // Resource 0 clears the container background, so the image is drawn without a bubble.
        helper.container.setBackgroundResource(0)
    }

    override fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        //预览图片
        val attachment = data.attachment as ImageAttachment
        // Previews a single-item list at index 0 on the top activity, using the local path when
        // present and otherwise the remote url, always labelled image/jpeg.
        PictureSelectorHelp.preView(
            ActivityUtils.getTopActivity(), 0, arrayListOf(
                LocalMedia.generateLocalMedia(
                    attachment.path ?: attachment.url,
                    "image/jpeg"
                )
            )
        )
    }

}
