/*
 * ViewModel holding a single isRecycle Boolean LiveData and no other logic.
 */
package com.valsalor.live.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 释放引用
 */
class RecycleViewModel : ViewModel() {
    val isRecycle = MutableLiveData<Boolean>()


}
