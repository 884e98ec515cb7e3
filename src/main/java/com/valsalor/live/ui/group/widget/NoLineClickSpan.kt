/*
 * A base clickable span drawn in the link color with no underline; subclasses supply onClick.
 */
package com.valsalor.live.ui.group.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 去掉下划线
 */
abstract class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
