/*
 * Bundles three required strings with a GoodItem list that may be null rather than empty.
 */
package com.valsalor.live.data

data class MatchRechargeGoodItem(val one : String,
                                   val two : String,
                                   val three : String,
                                   val pro : List<GoodItem>?)
