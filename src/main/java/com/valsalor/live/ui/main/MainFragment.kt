package com.valsalor.live.ui.main

//首页
const val INDEX_HOME = 1
//发现
const val INDEX_FIND = 0
//消息
const val INDEX_MESSAGE = 2
//我的
const val INDEX_MINE = 3
