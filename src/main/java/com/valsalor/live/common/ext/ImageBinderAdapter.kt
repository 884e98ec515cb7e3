/*
 * Scales a drawable to the TextView's line height at its own aspect ratio and sets it as the left
 * compound drawable, keeping the other three. A 40x20 drawable with a 30 px line height becomes
 * 60x30.
 */
package com.valsalor.live.common.ext

import android.graphics.drawable.Drawable
import android.widget.TextView

fun fixedDrawableStartCompat(view: TextView, drawable: Drawable) {
    val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
    drawable.setBounds(0, 0, (view.lineHeight * ratio).toInt(), view.lineHeight)
    view.setCompoundDrawables(drawable, view.compoundDrawables[1], view.compoundDrawables[2], view.compoundDrawables[3])
}
