package com.valsalor.live.ui.mine.broker.adapter

import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.AuditBrokerConfig

class BrokerConfigAdapter : BaseQuickAdapter<AuditBrokerConfig, BaseViewHolder>(R.layout.item_broker_config) {

    override fun convert(holder: BaseViewHolder, item: AuditBrokerConfig) {
        holder.getView<TextView>(R.id.tv_contact).apply {
            text = item.field_name

            // Required fields get an accent-coloured "*" before the name; text already holds
            // field_name here.
            if (item.is_must) {
                SpanUtils.with(this)
                    .append("*")
                    .setForegroundColor(ColorUtils.getColor(R.color.common_color_text_accent))
                    .append(text)
                    .create()
            }
        }
    }


    /**
     * Returns each row's input as JSON keyed by field_name, so a repeated field_name keeps the
     * later row's value. The first blank required row shows a toast and returns null, so no
     * partial data comes back.
     */
    fun getSubmitData(): String? {
        val temp = HashMap<String, String>()
        data.forEachIndexed { i, it ->
            if (it.is_must) {
                val et = getViewByPosition(i, R.id.et_contact) as EditText
                if (et.text.isNullOrBlank()) {
                    ToastUtils.showShort(com.valsalor.live.R.string.enter_required)
                    return null
                }
            }
            // Optional rows are included too, as empty strings when left blank.
            temp[it.field_name] = (getViewByPosition(i, R.id.et_contact) as EditText).text.toString()

        }

        return GsonUtils.toJson(temp)
    }

}
