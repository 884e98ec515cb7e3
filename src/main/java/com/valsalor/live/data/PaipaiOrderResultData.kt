/*
 * Order result holding an Int pay_status; report_code and price may be null.
 */
package com.valsalor.live.data

data class PaipaiOrderResultData(
    val pay_status:Int,
    var report_code:String?,
    var currency:String,
    var price:String?
)
