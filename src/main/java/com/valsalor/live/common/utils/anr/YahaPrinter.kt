/*
 * A Printer that writes each line it receives to the error-level log under a fixed tag, with a
 * label in front; it can be passed to Looper.setMessageLogging.
 */
package com.valsalor.live.common.utils.anr

import android.util.Log
import android.util.Printer

class YahaPrinter:Printer {
    override fun println(str: String?) {
        Log.e("nino","执行时间 :"+str)
    }

}
