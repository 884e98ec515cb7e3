/*
 * Binds each EarnAddLog to an item_base_record row, showing an HTML status label, a formatted
 * timestamp and the earned amount with a "+" prefix.
 */
package com.valsalor.live.ui.mine.income

import android.text.Html
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.EarnAddLog

class PointIncomeAdapter : BaseQuickAdapter<EarnAddLog, BaseViewHolder>(R.layout.item_base_record) {

    override fun convert(holder: BaseViewHolder, item: EarnAddLog) {
        var add_type = item.add_type_txt
        // Append the deducting user's id in red when present
        if (item.minus_user_id != 0) {
            // An id of 0 appends nothing; for id 123 the label becomes "text (123)", with 123
            // shown in red.
            add_type += " (<font color='#E94949'>${item.minus_user_id}</font>)"
        }
        val status = Html.fromHtml(add_type)
        // item.time is multiplied by 1000L to get milliseconds, so a value of 1 becomes 1000 ms.
        holder.setText(R.id.tv_status, status)
            .setText(
                R.id.tv_time,
                TimeUtils.millis2String(item.time * 1000L, "yyyy/MM/dd HH:mm:ss")
            )
            .setText(R.id.tv_earn, "+ ${item.add_earn_num}")
    }
}
