/*
 * Member count with head image URLs; both are non-null, unlike VisitorList.
 */
package com.valsalor.live.data

data class VisitorListMember(
    val member_num: Int,
    val head_img_url_arr: List<String>
)
