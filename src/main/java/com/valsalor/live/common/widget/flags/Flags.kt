package com.valsalor.live.common.widget.flags

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable

/**
 * Flags of countries by ISO 3166 two-letter code ("JP", "us"). Each flag is the system's flag
 * emoji (the code's two regional indicator symbols) drawn into a bitmap.
 */
object Flags {

    class Builder(private val context: Context) {
        fun build(): FlagDrawableProvider = EmojiFlagProvider(context)
    }

    private class EmojiFlagProvider(private val context: Context) : FlagDrawableProvider {

        /**
         * Throws IllegalArgumentException for anything but two letters.
         */
        override fun forCountry(countryName: String): BitmapDrawable {
            val code = countryName.trim().uppercase()
            require(code.length == 2 && code.all { it in 'A'..'Z' }) { "Not a country code: $countryName" }
            val emoji = code.map { String(Character.toChars(REGIONAL_INDICATOR_A + (it - 'A'))) }.joinToString("")
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = BITMAP_TEXT_SIZE }
            val width = paint.measureText(emoji).toInt().coerceAtLeast(1)
            val metrics = paint.fontMetricsInt
            val height = (metrics.descent - metrics.ascent).coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawText(emoji, 0f, -metrics.ascent.toFloat(), paint)
            return BitmapDrawable(context.resources, bitmap)
        }
    }

    private const val REGIONAL_INDICATOR_A = 0x1F1E6
    private const val BITMAP_TEXT_SIZE = 96f
}
