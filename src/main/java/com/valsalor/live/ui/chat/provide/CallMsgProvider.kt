/*
 * Binds call-record messages of the AV view type to an icon and a one-line status. On every bind
 * and every tap, the attachment JSON is parsed into MsgCallOrder. Its status chooses a string that
 * differs for sent and received calls, and a completed call appends a formatted duration. Taps on
 * call_item pass through the base onChildClick into childClick, which starts a call through the
 * adapter when the record is a video call.
 */
package com.valsalor.live.ui.chat.provide

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.data.CallReason
import com.valsalor.live.ui.chat.holder.AVMsgViewHolder
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.MsgCallOrder

/**
 * Pairs the AV view type with AVMsgViewHolder, matching the base onCreateViewHolder mapping.
 */
class CallMsgProvider  : BaseMsgItemProvider<AVMsgViewHolder>(){

    override val itemViewType: Int get() {
        return AV
    }

    /**
     * Adds call_item to the base ids, so the call bubble gets the fast-click guard, childClick and
     * the long-press delete menu.
     */
    init {
        addChildClickViewIds(R.id.call_item)
        addChildLongClickViewIds(R.id.call_item)
    }

    /**
     * Dark text on received bubbles and white on sent ones.
     */
    private fun applyTextColor(msgDirectionEnum: MsgDirectionEnum,  helper: AVMsgViewHolder) {
        helper.setTextColor(R.id.common_message_content, if(msgDirectionEnum == MsgDirectionEnum.In) ColorUtils.getColor(R.color.text_color_333333) else ColorUtils.getColor(R.color.white))
    }

    override fun convert(helper: AVMsgViewHolder, item: IMMessage) {
        applyTextColor(item.direct,helper)
        val order :MsgCallOrder = GsonUtils.fromJson(item.attachStr,MsgCallOrder::class.java)
        helper.setImageResource(R.id.call_icon, R.drawable.ic_callorder_video)
        // For sent calls, the icon is tinted white, and BUSY and REJECT share one text. A status
        // matching no branch leaves msg empty, so the content view is cleared.
        if (item.direct == MsgDirectionEnum.Out) {
            helper.getView<ImageView>(R.id.call_icon).setImageTintList(
                ColorStateList.valueOf(ColorUtils.getColor(R.color.white))
            )
            var msg = ""
            if (order.data.status == CallReason.CANCEL.status){
                msg = StringUtils.getString(R.string.call_canceled)
            }else if (order.data.status == CallReason.BUSY.status || order.data.status ==  CallReason.REJECT.status){
                msg = StringUtils.getString(R.string.call_rejected)
            }else if (order.data.status == CallReason.TIMEOUT.status){
                msg = StringUtils.getString(R.string.call_timeout)
            }else if (order.data.status == CallReason.UNCONNECTED.status){
                msg = StringUtils.getString(R.string.unconnected)
            }else if (order.data.status == CallReason.FAILURE.status){
                msg = StringUtils.getString(R.string.call_failed)
            }else if (order.data.status == CallReason.DONE.status){
                // The duration is scaled by 1000 before formatting, so 75 becomes 75 000.
                msg = StringUtils.getString(R.string.call_done) + " " + YahUtils.durationTime2String(order.data.duration * 1000)
            }
            helper.setText(R.id.common_message_content, msg)
        }else{
            helper.getView<ImageView>(R.id.call_icon).setImageTintList(
                ColorStateList.valueOf(ColorUtils.getColor(R.color.text_color_333333))
            )
            // For received calls, the target-side strings keep BUSY and REJECT apart. UNCONNECTED,
            // FAILURE and DONE use the same text as sent calls.
            var msg = ""
            if (order.data.status == CallReason.CANCEL.status){
                msg = StringUtils.getString(R.string.call_target_canceled)
            }else if (order.data.status == CallReason.BUSY.status){
                msg = StringUtils.getString(R.string.call_target_busy)
            }else if (order.data.status == CallReason.REJECT.status){
                msg = StringUtils.getString(R.string.call_target_rejected)
            }else if (order.data.status == CallReason.TIMEOUT.status){
                msg = StringUtils.getString(R.string.call_target_timeout)
            }else if (order.data.status == CallReason.UNCONNECTED.status){
                msg = StringUtils.getString(R.string.unconnected)
            }else if (order.data.status == CallReason.FAILURE.status){
                msg = StringUtils.getString(R.string.call_failed)
            }else if (order.data.status == CallReason.DONE.status){
                msg = StringUtils.getString(R.string.call_done) + " " +YahUtils.durationTime2String(order.data.duration * 1000)
            }
            helper.setText(R.id.common_message_content,msg)
        }
    }

    /**
     * The base childClick does nothing. The attachment is parsed again here, and only a
     * message_type equal to the VIDEO_CALL name triggers doCall; any other type ignores the tap.
     */
    override fun childClick(helper: BaseViewHolder, view: View, data: IMMessage, position: Int) {
        super.childClick(helper, view, data, position)
        val order : MsgCallOrder = GsonUtils.fromJson(data.attachStr,MsgCallOrder::class.java)
        if (order.message_type == CustomMsgType.VIDEO_CALL.name){
            getAdapter_2().doCall()
        }
    }
}
