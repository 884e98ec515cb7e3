/*
 * Reads the image file at a path into bytes through a SimpleBitmapHandler linked to a
 * BitmapZoomLowHandler.
 */
package com.valsalor.live.common.helper.upload

object BitmapHandler {
    /*
    * 读取文件为byteArray
    * */
    fun builderBitmapForByteArray(path: String?): ByteArray? {
        //压缩
        return SimpleBitmapHandler()
                .addHandler(BitmapZoomLowHandler())
                .handBitmap(path)

    }

}
