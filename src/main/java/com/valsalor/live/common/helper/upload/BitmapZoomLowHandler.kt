package com.valsalor.live.common.helper.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * For files too big to read whole: decodes the image scaled down to at most MAX_SIDE pixels on
 * its longer side and returns it as JPEG bytes. An undecodable file goes to the next handler.
 */
class BitmapZoomLowHandler : OSSBitmapHandler {
    private var mNextHandler: OSSBitmapHandler? = null

    override fun addHandler(ossBigBitmapHandler: OSSBitmapHandler?): OSSBitmapHandler {
        mNextHandler = ossBigBitmapHandler
        return this
    }

    override fun getNextHandler(): OSSBitmapHandler? {
        return mNextHandler
    }

    override fun handBitmap(path: String?): ByteArray? {
        if (path.isNullOrEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return mNextHandler?.handBitmap(path)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
        bitmap.recycle()
        return out.toByteArray()
    }

    companion object {
        private const val MAX_SIDE = 1920
        private const val QUALITY = 80
    }
}
