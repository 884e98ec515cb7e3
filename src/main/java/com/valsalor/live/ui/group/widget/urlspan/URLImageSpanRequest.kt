package com.valsalor.live.ui.group.widget.urlspan

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView

/**
 * One image to show inside the text of [view]: where it loads from, its size and alignment, and the
 * placeholder [span] that the loaded image replaces.
 */
class URLImageSpanRequest(
    val url: String?,
    val view: TextView?,
    val desiredWidth: Int,
    val desiredHeight: Int,
    val verticalAlignment: Int = DynamicDrawableSpan.ALIGN_BOTTOM,
    val placeholderDrawable: Drawable? = null,
    val errorPlaceholder: Drawable? = null
) {
    /**
     * The span placed in the text while loading; null until it is placed.
     */
    var span: ImageSpan? = null
}
