/*
 * Adds Boolean LiveData signals for the end of a list refresh or load-more, and for whether more
 * pages can still load.
 */
package com.valsalor.live.common.base

import androidx.lifecycle.MutableLiveData

open class BaseStateRLViewModel : BaseStateViewModel() {
    /**
     * 列表刷新完成
     */
    val refreshOver = MutableLiveData<Boolean>()

    /**
     * 列表加载更多完成
     */
    val loadMoreOver = MutableLiveData<Boolean>()

    /**
     * 加载更多,没有更多数据
     */
    val noMoreData = MutableLiveData<Boolean>()

    /**
     * 恢复点击加载更多
     */
    val enableLoadMore = MutableLiveData<Boolean>()
}
