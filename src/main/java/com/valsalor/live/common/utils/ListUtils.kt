/*
 * Makes new AlbumInfo copies that carry only id and sort.
 */
package com.valsalor.live.common.utils

import com.valsalor.live.data.AlbumInfo

object ListUtils {
    fun copyIdAndSort(srcList: List<AlbumInfo>): MutableList<AlbumInfo> {
        val list = arrayListOf<AlbumInfo>()
        srcList.forEach {
            list.add(AlbumInfo(it.id, it.sort))
        }
        return list
    }
}
