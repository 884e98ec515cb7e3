/*
 * Request view model with a loadState LiveData. The file-level STATE_ constants give the codes 0
 * to 3 for loading, empty, error and success.
 */
package com.valsalor.live.common.base

import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.net.RequestViewModel

open class BaseStateViewModel : RequestViewModel() {
    open val loadState = MutableLiveData<Int>()
}

const val STATE_LOADING = 0

const val STATE_EMPTY = 1

const val STATE_ERROR = 2

const val STATE_SUCCEED = 3
