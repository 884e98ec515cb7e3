/*
 * Glide transformation that copies the source onto a pooled ARGB_8888 bitmap of the same size. It
 * then draws a drawable resource centred on top at its intrinsic size. Equality, hash and the
 * disk-cache key all come from resId, so instances with the same resource share cache entries.
 */
package com.valsalor.live.common.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation

/**
 * 在图片中间放一个图标
 */
class CenterIconTransformation(
        @DrawableRes val resId: Int
) : BitmapTransformation() {
    private val ID = "jp.wasabeef.glide.transformations.CenterIconTransformation.77"
    private val paint: Paint = Paint()

    override fun equals(other: Any?): Boolean {
        return other is CenterIconTransformation && other.resId == resId
    }

    override fun hashCode(): Int {
        return ID.hashCode() + resId * 10
    }

    /**
     * The key must change with resId in the same way equals does, or different icons would share
     * cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + resId).toByteArray(CHARSET))
    }

    /**
     * outWidth and outHeight are not used; the result always keeps the source's size.
     */
    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap,
                           outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val drawable = ContextCompat.getDrawable(context, resId)

        bitmap.density = toTransform.density

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // For example, width 100 and an icon 48 wide give left 26. An icon larger than the image
        // gives a negative offset and is clipped evenly on both sides.
        val left = (width - drawable!!.intrinsicWidth) / 2
        val top = (height - drawable.intrinsicHeight) / 2
        drawable.setBounds(
                left, top,
                drawable.intrinsicWidth + left,
                drawable.intrinsicHeight + top
        )
        drawable.draw(canvas)
        return bitmap
    }
}
