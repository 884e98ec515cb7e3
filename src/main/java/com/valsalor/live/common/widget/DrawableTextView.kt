package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose compound drawables (e.g. the coin beside a price) are drawn at the height of
 * the text line, whatever their own size.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        drawDrawable()
    }

    /**
     * Scales each compound drawable to the line height, keeping its aspect ratio. Call after the
     * text or text size changes.
     */
    fun drawDrawable() {
        val size = lineHeight
        val drawables = compoundDrawablesRelative
        drawables.forEach { drawable ->
            drawable ?: return@forEach
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            val width = if (w > 0 && h > 0) size * w / h else size
            drawable.setBounds(0, 0, width, size)
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
