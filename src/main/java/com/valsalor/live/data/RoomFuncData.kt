package com.valsalor.live.data

// 房间功能数据
data class RoomFuncData(
    val code: Int,
    val icon: Int,
    val name: String,
    var isNewFunc: Boolean = true
)
