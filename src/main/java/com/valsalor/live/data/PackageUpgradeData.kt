/*
 * Package upgrade details in which android_package_switch is mutable and nullable, and defaults to
 * 0 when omitted.
 */
package com.valsalor.live.data

data class PackageUpgradeData(
    val is_must:Int,
    val package_code:String,
    val package_url:String,
    val package_version:String,
    val time:Int,
    val version_describe:String,
    var android_package_switch:Int?=0
)
