/*
 * Inspects each response body for a JSON code that marks the IP as restricted, and in that case
 * posts an IPLockedEvent on the bus carrying the body's msg field. intercept first asks hasBody
 * whether a body can exist, then buffers the whole body and picks the charset. Only text-like
 * bodies that pass the length check are decoded from gzip when needed and parsed from a clone. The
 * response object itself is returned unchanged on every path, so callers can still read the full
 * body.
 */
package com.valsalor.live.common.net

import com.blankj.utilcode.util.JsonUtils
import com.google.gson.Gson
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.IPLockedEvent
import com.valsalor.live.data.EmptyResponse
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import okio.source

class IPInterceptor : Interceptor {
    private val UTF8 = Charset.forName("UTF-8")
    val gson = Gson()

    /**
     * 拦截每一个请求结果
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val contentLength = body?.contentLength()
        if (hasBody(response)) {
            val bodySource = body!!.source()
            // Loading the body into the source's own buffer makes it inspectable while leaving it
            // readable for the caller; the clones below avoid draining that buffer.
            bodySource.request(Long.MAX_VALUE) // Buffer the entire body.
            val bodyBuffer = bodySource.buffer
            var charset = UTF8
            val contentType = body.contentType()
            if (contentType != null) {
                try {
                    // charset(UTF8) falls back to UTF8 when no charset is declared; a declared but
                    // unsupported charset skips the check entirely.
                    charset = contentType.charset(UTF8)!!
                } catch (e: UnsupportedCharsetException) {
                    return response
                }
            }
            // A length of 0, or of 32768 (32 * 1024) bytes or more, skips parsing; an unknown
            // length of -1 still passes this test.
            if ((contentLength != null && contentLength != 0L && contentLength < 1024 * 32) && bodyIsText(contentType)) {
                val pureBuffer: Buffer = if (bodyEncodedGzip(response.headers)) {
                    decodeGzip(bodyBuffer)
                } else {
                    bodyBuffer
                }
                val resStr = pureBuffer.clone().readString(charset)
                //判断是否ip受限
                try {
                    // Text that Gson cannot map to EmptyResponse throws into the empty catch, so
                    // such bodies just pass through; code -1 or -2 posts the event with msg read
                    // from the raw string.
                    val emptyObj = gson.fromJson(resStr, EmptyResponse::class.java)
                    if (emptyObj.code == -2 || emptyObj.code == -1) {
                        Bus.ipLockEvent().post(IPLockedEvent(JsonUtils.getString(resStr, "msg")))
                    }
                } catch (e: Exception) {

                }
            }
        }
        return response
    }

    /**
     * Compared case-insensitively, so "GZIP" also counts; a missing header means the body is
     * treated as plain.
     */
    private fun bodyEncodedGzip(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun bodyIsText(contentType: MediaType?): Boolean {
        if (contentType == null) {
            return false
        }
        val subtype = contentType!!.subtype
        return "text" == contentType!!.type || "json" == subtype
                || subtype != null && subtype!!.contains("form")
    }

    /**
     * Inflates a clone, so the original buffer is never read. The whole inflated body is read.
     */
    private fun decodeGzip(buffer: Buffer): Buffer {
        val source = GzipSource(buffer.clone().inputStream().source())
        val result = Buffer()
        result.writeAll(source)
        source.close()
        return result
    }

    /**
     * HEAD always yields false. Codes outside 1xx, other than 204 and 304, yield true. For the
     * remaining codes a Content-Length header or chunked Transfer-Encoding decides, so a 304 with
     * Content-Length: 0 still counts as having a body.
     */
    private fun hasBody(response: Response): Boolean {
        if (response.request.method.equals("HEAD")) {
            return false
        }
        val responseCode = response.code
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true
        }
        if (contentLength(
                response.headers
            ) != -1L
        ) {
            return true
        }
        return if ("chunked".equals(
                response.header("Transfer-Encoding"),
                ignoreCase = true
            )
        ) {
            true
        } else false
    }

    private fun contentLength(headers: Headers): Long {
        val contentLengthString = headers["Content-Length"]
        // A missing or empty header gives -1; a non-numeric value makes toLong throw
        // NumberFormatException out of intercept.
        return if (contentLengthString.isNullOrEmpty()) -1L else contentLengthString.toLong()
    }
}
