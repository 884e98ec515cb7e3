/*
 * Fills each item_base_record row from a GoldMinusLog: the deduction type, with the recipient id
 * shown in red when there is one, the formatted time, and the gold amount with a minus sign.
 */
package com.valsalor.live.ui.mine.wallet

import android.text.Html
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.GoldMinusLog

class ConsumptionRecordAdapter : BaseQuickAdapter<GoldMinusLog, BaseViewHolder>(R.layout.item_base_record) {
    override fun convert(holder: BaseViewHolder, item: GoldMinusLog) {
        val textTitle = item.minus_type_txt
        // A to_user_id of 0 means the recipient part is left out; type "Gift" with id 1024 becomes
        // "Gift (1024)", with 1024 coloured red through Html.fromHtml.
        val content = if (item.to_user_id != 0) {
            "$textTitle (<font color='#E94949'>${item.to_user_id}</font>)"
        } else {
            textTitle
        }

        // The time is in seconds and is multiplied by 1000 to get milliseconds, so 1 becomes 1000
        // ms.
        holder.setText(R.id.tv_status, Html.fromHtml(content))
            .setText(R.id.tv_time, TimeUtils.millis2String(item.time * 1000L, "yyyy/MM/dd HH:mm:ss"))
            .setText(R.id.tv_earn, "- ${item.minus_gold_num}")
    }
}
