/*
 * Groups bucket, region and app_env strings with a nested TxCosSts value.
 */
package com.valsalor.live.data

data class Oss (
    val bucket: String,
    val region: String,
    val app_env: String,
    val tx_cos_sts: TxCosSts)
