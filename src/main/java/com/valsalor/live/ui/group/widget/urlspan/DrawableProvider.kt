package com.valsalor.live.ui.group.widget.urlspan

import android.graphics.drawable.Drawable

/**
 * Must return a drawable at once, before any loading has finished.
 */
interface DrawableProvider {

    /**
     * Get [Drawable] instances.
     *
     * @return [Drawable] for standard [ImageSpan]
     */
    fun get(request: URLImageSpanRequest): Drawable
}
