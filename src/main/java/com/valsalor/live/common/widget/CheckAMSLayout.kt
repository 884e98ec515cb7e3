/*
 * A FrameLayout that offers the three standard view constructors; the shorter two pass null
 * attributes and a default style of 0 on to the three-argument one.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CheckAMSLayout:FrameLayout {
    private val TAG = "CheckAMSLayout"
    private var index = 0
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)  : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
}
