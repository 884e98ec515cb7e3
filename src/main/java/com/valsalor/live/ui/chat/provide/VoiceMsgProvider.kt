/*
 * Binds a voice chat message. It shows an unread marker for incoming messages still marked unread,
 * colours the duration text and the voice icon by direction, and prints the formatted duration.
 * Taps on the voice content are handed to the view holder, while a click on the item itself does
 * nothing.
 */
package com.valsalor.live.ui.chat.provide

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.ui.chat.holder.VoiceViewHolder

/**
 * 语音消息内容展示区域
 */
class VoiceMsgProvider : BaseMsgItemProvider<VoiceViewHolder>() {
    override val itemViewType get() = VOICE

    init {
        // Registering voice_content is what routes its taps to childClick.
        addChildClickViewIds(R.id.voice_content)
    }

    private fun applyTextColor(msgDirectionEnum: MsgDirectionEnum, helper: VoiceViewHolder) {
        helper.setTextColor(
            R.id.common_message_content,
            if (msgDirectionEnum === MsgDirectionEnum.In) ColorUtils.getColor(R.color.text_color_333333) else ColorUtils.getColor(
                R.color.white
            )
        )
        // The voice icon is tinted with the same colour as the text: dark grey for incoming
        // messages and white otherwise.
        helper.getView<ImageView>(R.id.iv_voice)
            .imageTintList =
            ColorStateList.valueOf(if (msgDirectionEnum === MsgDirectionEnum.In) ColorUtils.getColor(R.color.text_color_333333) else ColorUtils.getColor(R.color.white))
    }

    override fun convert(helper: VoiceViewHolder, item: IMMessage) {
        val isReceivedMessage = item.direct == MsgDirectionEnum.In
        // The marker is visible only for an incoming message whose status is unread; an outgoing
        // message, or an incoming one with any other status, hides it.
        helper.setGone(
            R.id.unread,
            !(isReceivedMessage && item.status == MsgStatusEnum.unread)
        )
        applyTextColor(item.direct, helper)

        val audioAttachment = item.attachment as AudioAttachment
        // Adds 500 to the attachment duration before formatting it.
        helper.setText(
            R.id.common_message_content,
            YahUtils.durationTime2String(audioAttachment.duration + 500)
        )
    }

    /**
     * Empty override, so item clicks do nothing in this provider.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
    }

    /**
     * The click is delegated to VoiceViewHolder.onClick with the adapter and the message; the cast
     * requires the bound holder to be that type.
     */
    override fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        (helper as VoiceViewHolder).onClick(getAdapter(), data)
    }
}
