/*
 * A TextureView that, once detached from the window while its parent still holds children, runs
 * the optional callback and then empties that parent, itself included.
 */
package com.valsalor.live.common.widget.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.ViewGroup

class AutoRemoveTexture : TextureView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    var mOnDetachedFromWindow: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The parent is cast to ViewGroup; the callback runs before the removal, so it still sees
        // the parent's children.
        if (parent != null && (parent as ViewGroup).childCount > 0) {
            mOnDetachedFromWindow?.invoke()
            (parent as ViewGroup).removeAllViews()
        }
    }
}
