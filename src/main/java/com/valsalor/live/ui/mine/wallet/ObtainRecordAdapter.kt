/*
 * Binds gold-earned log entries: the type label, a formatted timestamp and the amount with a plus
 * sign.
 */
package com.valsalor.live.ui.mine.wallet

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.GoldAddLog

class ObtainRecordAdapter : BaseQuickAdapter<GoldAddLog, BaseViewHolder>(R.layout.item_obtain_record) {
    override fun convert(holder: BaseViewHolder, item: GoldAddLog) {
        holder.setText(R.id.tv_status, item.add_type_txt)
            .setText(R.id.tv_time, TimeUtils.millis2String(item.time * 1000L, "yyyy/MM/dd HH:mm:ss"))
            .setText(R.id.tv_earn, "+" + item.add_gold_num)
    }
}
