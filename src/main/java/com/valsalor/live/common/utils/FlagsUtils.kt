/*
 * Builds a country flag drawable sized from a dp height, returning null for a missing country or
 * any build error.
 */
package com.valsalor.live.common.utils

import android.content.Context
import android.graphics.drawable.Drawable

import com.valsalor.live.common.widget.flags.Flags

import me.jessyan.autosize.utils.AutoSizeUtils

object FlagsUtils {

    fun getFlags(context: Context, country: String?, height: Float = 0f): Drawable? {
        if (country == null || country.isEmpty()) return null
        val height = AutoSizeUtils.dp2px(context, height)
        return try {
            val drawable = Flags.Builder(context)
                .build()
                .forCountry(country)
            // Width is 1.45 times the pixel height, so 20 px gives 29 by 20 bounds. The default
            // height of 0 gives empty bounds.
            drawable.setBounds(0, 0, (1.45f * height).toInt(), height)
            drawable
        } catch (e: Exception) {
            null
        }
    }


}
