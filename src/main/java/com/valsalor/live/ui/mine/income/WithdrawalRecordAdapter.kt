/*
 * Binds each withdrawal log to one item_base_record row. audit_status picks the status label and
 * one colour shared by the status text and the amount text. The time and the amount are then
 * filled in.
 */
package com.valsalor.live.ui.mine.income

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.WdrawLog

class WithdrawalRecordAdapter : BaseQuickAdapter<WdrawLog, BaseViewHolder>(R.layout.item_base_record) {

    override fun convert(holder: BaseViewHolder, item: WdrawLog) {

        // Values 1, 2 and 3 map to processing, success and failure. Any other value leaves the
        // colours and label that a recycled holder already had.
        when(item.audit_status) {
            1 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.color_1ec918)
                    .setTextColorRes(R.id.tv_earn, R.color.color_1ec918)
                    .setText(R.id.tv_status, StringUtils.getString(R.string.processing))

            }
            2 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.text_color_333333)
                    .setTextColorRes(R.id.tv_earn, R.color.text_color_333333)
                    .setText(R.id.tv_status, StringUtils.getString(R.string.withdrawal_success))

            }
            3 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.color_e94949)
                    .setTextColorRes(R.id.tv_earn, R.color.color_e94949)
                    .setText(R.id.tv_status, StringUtils.getString(R.string.Withdrawal_failure))

            }
        }
        // time is in seconds, so it is multiplied by 1000L to give milliseconds; for example, 90
        // becomes 90000. The amount is then shown with a trailing " $".
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.time * 1000L, "yyyy/MM/dd HH:mm:ss"))
            .setText(R.id.tv_earn, "${item.wdraw_money} $")

    }
}
