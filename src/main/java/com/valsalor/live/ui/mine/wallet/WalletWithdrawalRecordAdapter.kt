/*
 * Renders each withdrawal record as a list row. The audit status code picks one color, which is
 * applied to both the status text and the amount text. The row then shows the status text, the
 * time, and the amount followed by a currency symbol.
 */
package com.valsalor.live.ui.mine.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.WalletWithdrawRecord

class WalletWithdrawalRecordAdapter : BaseQuickAdapter<WalletWithdrawRecord, BaseViewHolder>(R.layout.item_base_record) {

    override fun convert(holder: BaseViewHolder, item: WalletWithdrawRecord) {
        // Codes 1, 3 and 5 share one color, codes 2, 4, 7 and 8 share another, and code 6 gets a
        // third. Any other code sets no color at all.
        when (item.audit_status) {
            1, 3, 5 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.color_1ec918)
                    .setTextColorRes(R.id.tv_earn, R.color.color_1ec918)
            }

            2, 4, 7, 8 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.color_e94949)
                    .setTextColorRes(R.id.tv_earn, R.color.color_e94949)
            }

            6 -> {
                holder.setTextColorRes(R.id.tv_status, R.color.text_color_333333)
                    .setTextColorRes(R.id.tv_earn, R.color.text_color_333333)
            }
        }
        holder.setText(R.id.tv_status, item.audit_status_mean)
            .setText(R.id.tv_time, item.withdraw_time)
            .setText(R.id.tv_earn, "${item.withdraw_money} ${if (item.withdraw_type == 1) "₹" else "$"}")
    }
}
