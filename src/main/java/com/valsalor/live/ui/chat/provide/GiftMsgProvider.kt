/*
 * Renders a gift chat message. It first colours the label and count text by message direction,
 * then parses the message's JSON attachment string into a MsgGift. When that parse yields an
 * object, it fills in the sent or received label, the gift icon from its URL and the gift count.
 */
package com.valsalor.live.ui.chat.provide

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.ui.chat.holder.GiftMsgViewHolder
import com.valsalor.netease.attachments.model.MsgGift

class GiftMsgProvider : BaseMsgItemProvider<GiftMsgViewHolder>() {

    override val itemViewType get() = GIFT

    override fun convert(helper: GiftMsgViewHolder, item: IMMessage) {
        val msgDirectionEnum = item.direct
        applyTextColor(msgDirectionEnum, helper)
        // Parsed from the raw attachStr rather than the attachment object; when the parse yields
        // null, the let block is skipped and none of the label, icon or count views are set.
        val giftAttachment =
            GsonUtils.fromJson<MsgGift>(item.attachStr, MsgGift::class.java)
        giftAttachment?.let {
            helper.setText(
                R.id.common_message_content,
                if (item.direct == MsgDirectionEnum.Out) StringUtils.getString(R.string.msg_sended_gift)
                else StringUtils.getString(R.string.msg_reveived_gift)
            )
            ImageLoader.load(helper.getView(R.id.gift_icon), it.data.gift_url)
            // The count is shown with an x prefix, so a gift_num of 3 displays as x3.
            helper.setText(R.id.gift_count,"x"+it.data.gift_num)
        }
    }

    /**
     * Incoming messages get dark grey 333333 text and all others white, applied the same way to
     * the label and the count.
     */
    private fun applyTextColor(msgDirectionEnum: MsgDirectionEnum, helper: GiftMsgViewHolder) {
        helper.setTextColor(
            R.id.common_message_content, if (msgDirectionEnum === MsgDirectionEnum.In) ColorUtils.getColor(
                R.color.text_color_333333
            ) else ColorUtils.getColor(R.color.white)
        )
        helper.setTextColor(
            R.id.gift_count, if (msgDirectionEnum === MsgDirectionEnum.In) ColorUtils.getColor(
                R.color.text_color_333333
            ) else ColorUtils.getColor(R.color.white)
        )
    }
}
