/*
 * Reads a text asset from the app's assets folder into a single string, line by line.
 */
package com.valsalor.live.common.utils

import com.blankj.utilcode.util.Utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetsUtils {
    fun getJson(fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    Utils.getApp().assets.open(fileName)
                )
            ).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // readLine drops the line breaks, so the lines are joined with nothing between
                    // them.
                    stringBuilder.append(line)
                }
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            // Any failure to open or read the asset is logged and turned into an empty result
            // instead of being thrown.
            e.printStackTrace()
            return ""
        }
    }
}
