/*
 * A handler contract: each handler links to one next handler and turns a file path into bytes.
 */
package com.valsalor.live.common.helper.upload

interface OSSBitmapHandler {
    fun addHandler(ossBigBitmapHandler: OSSBitmapHandler?): OSSBitmapHandler?
    fun getNextHandler(): OSSBitmapHandler?
    fun handBitmap(path: String?): ByteArray?
}
