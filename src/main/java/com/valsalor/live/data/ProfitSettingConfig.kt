/*
 * Collects seven Description values, one per switch field, into one immutable record, so data
 * class equality and copy cover all seven together.
 */
package com.valsalor.live.data

data class ProfitSettingConfig(
    val call_points_revenue_switch: Description,
    val endcall_profit_show_switch: Description,
    val experience_coupon_num_switch: Description,
    val gift_list_switch: Description,
    val gift_points_income_switch: Description,
    val talk_time_switch: Description,
    val total_points_revenue_switch: Description
)
