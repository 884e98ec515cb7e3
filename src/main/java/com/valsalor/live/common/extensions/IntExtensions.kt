/*
 * Converts dp and sp values to pixels. Each conversion first tries AutoSizeUtils with the top
 * activity and, if that throws, falls back to ConvertUtils, which needs no activity.
 */
package com.valsalor.live.common.extensions

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import me.jessyan.autosize.utils.AutoSizeUtils

val Int.dp: Int
    get() {
        var dpValue: Int = 0
        try {
            dpValue = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), toFloat())
        } catch (e: Exception) {
            dpValue = ConvertUtils.dp2px(this.toFloat())
        }
        return dpValue
    }

val Int.sp: Int
    get() {
        var spValue: Int = 0
        try {
            spValue = AutoSizeUtils.sp2px(ActivityUtils.getTopActivity(), this.toFloat())
        } catch (e: Exception) {
            spValue = ConvertUtils.sp2px(this.toFloat())
        }
        return spValue
    }

val Float.dp: Float
    get() {
        var dpValue = 0
        try {
            dpValue = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), this)
        } catch (e: Exception) {
            // The Float variants still return whole pixel counts, because both paths store an Int
            // before converting it back to Float.
            dpValue = ConvertUtils.dp2px(this).toInt()
        }
        return dpValue.toFloat()
    }

val Float.sp: Float
    get() {
        var spValue = 0
        try {
            spValue = AutoSizeUtils.sp2px(ActivityUtils.getTopActivity(), this)
        } catch (e: Exception) {
            spValue = ConvertUtils.sp2px(this).toInt()
        }
        return spValue.toFloat()
    }

/**
 * Gives lower-case hex with no sign: 255 gives "ff" and -1 gives "ffffffff".
 */
val Int.hexString: String
    get() = Integer.toHexString(this)
