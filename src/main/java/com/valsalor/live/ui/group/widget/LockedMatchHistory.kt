/*
 * A frame layout that inflates item_locked_view into itself when built through either constructor;
 * its public binding field starts as null.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valsalor.live.R
import com.valsalor.live.databinding.ItemLockedViewBinding

class LockedMatchHistory : FrameLayout {

    var binding: ItemLockedViewBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.item_locked_view, this)
    }
}
