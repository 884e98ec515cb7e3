/*
 * Reads a whole file into a byte array. The array is sized from the file's reported length, and
 * the code still copes when the file turns out shorter or longer than that. It hands the path to
 * the linked next handler only when the combined size overflows Int.
 */
package com.valsalor.live.common.helper.upload

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.InputStream

class SimpleBitmapHandler : OSSBitmapHandler {
    var mNextHandler: OSSBitmapHandler? = null

    /**
     * Replaces any earlier next handler and returns this, so calls can be chained as BitmapHandler
     * does.
     */
    override fun addHandler(ossBigBitmapHandler: OSSBitmapHandler?): OSSBitmapHandler {
        mNextHandler = ossBigBitmapHandler
        return this
    }

    override fun getNextHandler(): OSSBitmapHandler? {
        return mNextHandler
    }

    override fun handBitmap(path: String?): ByteArray? {
        val picFile = FileUtils.getFileByPath(path)
        // A missing file gives null at once, and the next handler is not asked.
        if(!picFile.exists()){
            return null
        }
        var stream: InputStream = FileInputStream(picFile)

        var array: ByteArray? = null

        val length: Long = picFile.length()
        // A file larger than Int.MAX_VALUE cannot fit in one ByteArray, so the code gives up here
        // instead of passing the path on.
        if (length > Int.MAX_VALUE) {
            stream.close()
            LogUtils.e("图片内存过大。无法压缩")
            return null
        }

        try {
            var len = length.toInt()
            array = ByteArray(len)

            var offset = 0
            while (len > 0) {
                val read = stream.read(array, offset, len)
                if (read < 0) break

                len -= read
                offset += read
            }
            // If the stream ends early, only the bytes actually read are returned; for example, 60
            // bytes read out of 100 expected gives copyOf(60).
            if (len > 0) return array.copyOf(offset)

            // lengendary file system
            val read = stream.read()
            // Reading one more byte shows whether the file grew after its length was taken; -1
            // means the array is complete.
            if (read == -1) return array

            val outStream = ExposingBufferByteArrayOutputStream(DEFAULT_BUFFER_SIZE + 1)
            outStream.write(read)

            stream.copyTo(outStream)
            // The extra bytes are added to the expected length; for example, Int.MAX_VALUE - 5
            // plus 10 extra wraps negative, which triggers the fallback.
            val newSize = length.toInt() + outStream.size()
            if (newSize < 0) {
                // overflow: hand the file over to the next handler
                outStream.close()
                return mNextHandler?.handBitmap(path)
            }
            return array.copyOf(newSize).also {
                // append the extra bytes after the bytes already read
                outStream.buffer.copyInto(it, offset, 0, outStream.size())
            }
        } catch (e: Exception) {
            // Any read failure gives null; the finally block still closes the stream.
            return null
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {

            }
        }
    }


    private class ExposingBufferByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
        /**
         * Exposes the internal buffer so the extra bytes can be copied without another array copy;
         * only the first size() bytes are valid.
         */
        val buffer: ByteArray get() = buf
    }

}
