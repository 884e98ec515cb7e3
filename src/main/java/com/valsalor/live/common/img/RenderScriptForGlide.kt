/*
 * Downsamples an image by the sampling factor and blurs it with the given radius, as a Glide
 * transformation. transform draws the source into a smaller pooled bitmap, then calls blurBitmap,
 * which runs the RenderScript blur intrinsic and writes the result back into that same bitmap. If
 * RenderScript throws RSRuntimeException, FastBlur is used instead. equals, hashCode and
 * updateDiskCacheKey are all built from radius and sampling.
 */
package com.valsalor.live.common.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.renderscript.RSRuntimeException
import android.util.Log

import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur

class RenderScriptForGlide @JvmOverloads constructor(private var radius: Int = 25, private var sampling: Int = 1) : BitmapTransformation() {
    private val VERSION: Int = 6
    /**
     * ID is a prefix of both hashCode and the disk cache key, so changing VERSION changes both
     * keys.
     */
    private val ID = "com.valsalor.live.common.img.RenderScriptForGlide.$VERSION"

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val width: Int = toTransform.width
        val height: Int = toTransform.height
        // This is integer division: a 1080x1920 source with sampling 4 gives a 270x480 target.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        var bitmap: Bitmap? = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

        bitmap?.run {
            density = toTransform.density
        }

        bitmap?.let {
            val canvas = Canvas(it)
            // Scaling the canvas by 1/sampling makes the full-size source fit the smaller bitmap,
            // and FILTER_BITMAP_FLAG smooths the downscale.
            canvas.scale(1F / sampling, 1F / sampling)
            val paint = Paint()
            paint.flags = Paint.FILTER_BITMAP_FLAG
            canvas.drawBitmap(toTransform, 0F, 0F, paint)

            try {
                // blurBitmap overwrites the pooled bitmap in place and returns that same object.
                bitmap = this.blurBitmap(bitmap = bitmap, radius = radius.toFloat(), context = context)
            } catch (e: RSRuntimeException) {
                Log.e("nino", "，模糊失败 采用 FastBlur的方式")
                // On a RenderScript runtime failure, the FastBlur result replaces bitmap.
                bitmap = bitmap?.let { FastBlur.blur(it, radius, true) }
            }
        }

        return bitmap
    }

    /**
     * 给Bitmap做高斯模糊
     *
     * @param bitmap 原图
     * @param radius  模糊度( Radius must be 0 < r <= 25)
     * @param context 用于创建 RenderScript
     * @return  模糊处理后的图片 （bitmap 为 null 时返回 null）
     */
    fun blurBitmap(bitmap: Bitmap?, radius: Float, context: Context?): Bitmap? {
        if (bitmap == null) {
            return null
        }

        // Each call creates a new RenderScript context and destroys it at the end.
        val renderScript: RenderScript = RenderScript.create(context)
        val allocationInput = Allocation.createFromBitmap(renderScript, bitmap)

        val type = allocationInput.type
        // The output allocation takes the input's type, so it has the same size and element, and
        // copyTo can write it back into bitmap.
        val allocationOut = Allocation.createTyped(renderScript, type)
        // U8_4 matches the four 8-bit channels of ARGB_8888.
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        scriptIntrinsicBlur.setRadius(radius)

        scriptIntrinsicBlur.setInput(allocationInput)
        scriptIntrinsicBlur.forEach(allocationOut)
        // Blurred pixels go back into the caller's bitmap, and the allocations are destroyed only
        // after this copy.
        allocationOut.copyTo(bitmap)

        //释放
        allocationInput.destroy()
        allocationOut.destroy()
        scriptIntrinsicBlur.destroy()
        type.destroy()
        renderScript.destroy()
        return bitmap
    }

    override fun toString(): String {
        return "RenderScriptForGlide(radius=$radius, sampling=$sampling)"
    }

    override fun equals(other: Any?): Boolean {
        if (other is RenderScriptForGlide) {
            val text = other!!
            return text.radius == radius && text.sampling == sampling
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes radius and sampling into the ID hash, the same fields that equals compares.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is ID followed by the radius and sampling digits, so the defaults append
        // "251".
        val text = ID + radius + sampling
        val data = text.toByteArray(CHARSET)
        messageDigest.update(data)
    }
}
