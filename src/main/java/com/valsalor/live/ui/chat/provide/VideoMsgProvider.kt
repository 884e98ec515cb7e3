/*
 * Binds a video chat message. It shows a thumbnail with the same path fallback as the image
 * provider, the formatted duration and no bubble background. Tapping the play button opens a
 * one-item video preview.
 */
package com.valsalor.live.ui.chat.provide

import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.ui.chat.holder.BaseMsgViewHolder
import com.valsalor.live.ui.chat.holder.VideoMsgViewHolder

class VideoMsgProvider : BaseMsgItemProvider<VideoMsgViewHolder>() {

    override val itemViewType get() = VIDEO

    init {
        // Only the play view is registered, so taps elsewhere on the thumbnail do not reach
        // childClick.
        addChildClickViewIds(R.id.play)
    }

    override fun convert(helper: VideoMsgViewHolder, item: IMMessage) {
        val attachment = item.attachment as VideoAttachment

        // Thumbnail path first, then the original local path; if both are null, the default
        // drawable is loaded instead.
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

        helper.setText(R.id.iv_dur, YahUtils.durationTime2String(attachment.duration))
    }

    override fun setBackground(helper: BaseMsgViewHolder, item: IMMessage) {
        // Resource 0 clears the container background, so the thumbnail is drawn without a bubble.
        helper.container.setBackgroundResource(0)
    }

    override fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        //预览视频
        val attachment = data.attachment as VideoAttachment
        // Opens the preview at index 0 on the top activity with the local path when present,
        // otherwise the remote url, labelled video/mp4.
        PictureSelectorHelp.preView(
            ActivityUtils.getTopActivity(), 0, arrayListOf(
                LocalMedia.generateLocalMedia(
                    attachment.path ?: attachment.url,
                    "video/mp4"
                )
            )
        )
    }
}
