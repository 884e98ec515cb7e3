/*
 * Wraps one page of results with its total count and reports first or last page.
 */
package com.valsalor.live.common.net

data class Page<T>(
    val list: List<T>,
    val count: Int = 0,
    val page: Int = 0,
    val limit: Int = 0
) {


    val isEmpty get() = list.isEmpty()

    val isFirstPage get() = page == 1
    /**
     * With limit 20, page 2, count 35 and 15 items: 15 < 20 and 40 >= 35, so done.
     */
    val isDone: Boolean
        get() = if (limit > 0) {//后端分页
            list.size < limit && limit * page >= count
        } else {//前端分页
            (page - 1) * (defaultPageSize) + list.size == count
        }

    companion object {
        const val defaultPageSize = 20
    }
}
