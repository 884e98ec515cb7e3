/*
 * Binds each EarnMinusLog to an item_base_record row, showing its type text, its formatted time
 * and its amount prefixed with a minus sign.
 */
package com.valsalor.live.ui.mine.income

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.EarnMinusLog

class WithdrawalExpensesAdapter : BaseQuickAdapter<EarnMinusLog, BaseViewHolder>(
    R.layout.item_base_record,
) {
    override fun convert(holder: BaseViewHolder, item: EarnMinusLog) {
        holder.setText(R.id.tv_status, item.minus_type_txt)
            .setText(
                R.id.tv_time,
                TimeUtils.millis2String(
                    item.time * 1000L,
                    "yyyy/MM/dd HH:mm:ss"
                )
            )
            .setText(R.id.tv_earn, "- ${item.minus_earn_num}")
    }
}
