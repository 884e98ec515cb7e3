/*
 * Builds a vertical settings row: a small title label above a single-line boxed text field. Title,
 * value and hint come from XML attributes, and each keeps its empty default when the attribute is
 * absent. The field starts clickable but not typeable by touch, and enableInput turns typing on.
 * Afterwards, callers change the field through setValue or read and handle it through editText.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp

/**
 * 自定义各种信息的项目
 */
class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var title = ""
    private var value = ""
    private var hint = ""
    private var showArrow = true


    private val titleTextView: TextView by lazy {
        TextView(context)
    }

    private val valueTextView: EditText by lazy {
        EditText(context)
    }

    init {
        //定义一个方向
        orientation = VERTICAL
        //填充对应自定义属性标签之间的内容
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // getString returns null for a missing attribute, so the elvis keeps the existing
        // empty-string default.
        title = obtainStyledAttributes.getString(R.styleable.SettingItemView_title) ?: title
        value = obtainStyledAttributes.getString(R.styleable.SettingItemView_value) ?: value
        hint = obtainStyledAttributes.getString(R.styleable.SettingItemView_hint) ?: hint
        showArrow =
            obtainStyledAttributes.getBoolean(R.styleable.SettingItemView_showArrow, showArrow)
        obtainStyledAttributes.recycle()
        titleTextView.apply {
            setTextColor(ColorUtils.getColor(R.color.text_color_333333))
            textSize = 12f
            text = title
        }

        valueTextView.apply {
            // Because it is not focusable in touch mode, a tap reaches click listeners instead of
            // opening the keyboard, until enableInput is called.
            isFocusableInTouchMode = false
            isClickable = true
            setHintTextColor(ColorUtils.getColor(R.color.text_color_999999))
            setTextColor(ColorUtils.getColor(R.color.text_color_333333))
            // Inside apply, a bare hint would refer to the EditText's own property, so the
            // qualified reference copies in the attribute value read above.
            hint = this@SettingItemView.hint
            textSize = 14f
            setPadding(10.dp, 7.dp, 10.dp, 7.dp)
            setBackgroundResource(R.drawable.bg_setting_item)
            setText(value)
            maxLines = 1
            maxWidth = 200.dp
        }
        gravity = Gravity.CENTER_VERTICAL
        addView(
            titleTextView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        addView(
            valueTextView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 6.dp, 0, 0)
            }
        )
    }

    fun setValue(value: String) {
        this.value = value
        // The value field only follows the attribute and setValue calls; text the user types has
        // to be read through editText, not from this field.
        valueTextView.setText(value)
    }

    val editText get() = valueTextView

    /**
     * 能够输入内容
     */
    fun enableInput() {
        valueTextView.isFocusableInTouchMode = true
    }
}
