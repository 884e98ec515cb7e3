package com.valsalor.live.ui.mine.broker.adapter

import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.AuditBrokerConfig

class BrokerConfigAdapter : BaseQuickAdapter<AuditBrokerConfig, BaseViewHolder>(R.layout.item_broker_config) {

    /** What was typed in each field, by field_name, so a row scrolled off screen keeps its input. */
    private val inputs = HashMap<String, String>()

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getView<EditText>(R.id.et_contact).run {
            doAfterTextChanged { text -> (tag as? String)?.let { inputs[it] = text.toString() } }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AuditBrokerConfig) {
        holder.getView<EditText>(R.id.et_contact).apply {
            // The tag names the row's field only once its input is back in the box.
            tag = null
            setText(inputs[item.field_name])
            tag = item.field_name
        }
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
     * Returns each field's input, on screen or not, as JSON keyed by field_name. The first blank
     * required row shows a toast and returns null, so no partial data comes back.
     */
    fun getSubmitData(): String? {
        val temp = HashMap<String, String>()
        data.forEach {
            if (it.is_must) {
                if (inputs[it.field_name].isNullOrBlank()) {
                    ToastUtils.showShort(com.valsalor.live.R.string.enter_required)
                    return null
                }
            }
            // Optional rows are included too, as empty strings when left blank.
            temp[it.field_name] = inputs[it.field_name].orEmpty()

        }

        return GsonUtils.toJson(temp)
    }

}
