/*
 * Fills each payment-order row with its status text, order number, formatted time and amount. The
 * status text color is chosen from pay_status.
 */
package com.valsalor.live.ui.mine.wallet

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.PayOrderLog

/**
 *
 *  充值记录adapter
 *
 */
class RechargeRecordAdapter :
    BaseQuickAdapter<PayOrderLog, BaseViewHolder>(R.layout.item_consumption_record) {

    override fun convert(holder: BaseViewHolder, item: PayOrderLog) {
        // Statuses 0, 1 and 3 share one color and status 2 uses another; any other value sets no
        // color here.
        when (item.pay_status) {
            0, 1 -> {holder.setTextColorRes(R.id.tv_status, R.color.color_1ec918)}

            2 -> {holder.setTextColorRes(R.id.tv_status, R.color.color_e94949)}

            3 -> {holder.setTextColorRes(R.id.tv_status, R.color.color_1ec918)}

        }
        // time is multiplied by 1000L, so the seconds-to-milliseconds conversion is computed as a
        // Long rather than an Int.
        holder.setText(R.id.tv_status, item.pay_status_txt)
            .setText(R.id.tv_order_num, item.order_num)
            .setText(
                R.id.tv_time,
                TimeUtils.millis2String(item.time * 1000L, "yyyy/MM/dd HH:mm:ss")
            )
            .setText(R.id.tv_earn, "₹ ${item.pay_amount}")
    }
}
