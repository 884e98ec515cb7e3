/*
 * Loads three paged earnings lists, namely withdrawal records, income additions and income
 * deductions, and publishes each through its own read-only LiveData. Every list has an
 * initial-load, a refresh and a load-more entry point; all three only adjust the shared page
 * counter and then call one private request method. Each request method sends the page with a
 * fixed size of 20, then reports the outcome through the inherited load, refresh and load-more
 * flags. Since all nine entry points share one counter, only one list should be paged at a time.
 */
package com.valsalor.live.ui.mine.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.EarnAddLog
import com.valsalor.live.data.EarnMinusLog
import com.valsalor.live.data.WdrawLog

class WithdrawalRecordViewModel : BaseStateRLViewModel() {
    /**
     * Written only by the request method; observers get the read-only view below.
     */
    private val _wdrawLogData = MutableLiveData<Page<WdrawLog>>()
    val wdrawLogData: LiveData<Page<WdrawLog>> = _wdrawLogData

    private val _addLogData = MutableLiveData<Page<EarnAddLog>>()
    val addLogData: LiveData<Page<EarnAddLog>> = _addLogData

    private val _minusData = MutableLiveData<Page<EarnMinusLog>>()
    val minusData: LiveData<Page<EarnMinusLog>> = _minusData
    /**
     * Shared by all three lists; a load-more on one list continues from whatever page the last
     * call on any list left here.
     */
    private var mPage = 1
    /**
     * Initial withdrawal load: shows the loading state, then requests page 1.
     */
    fun getData() {
        loadState.value = STATE_LOADING
        mPage = 1
        getUserWdrawLog()
    }

    /**
     * Same as getData but leaves loadState unchanged, so only the refresh flags report progress.
     */
    fun refreshWdrawLog() {
        mPage = 1
        getUserWdrawLog()
    }

    /**
     * Example: after a refresh sets the page to 1, two calls request pages 2 and then 3.
     */
    fun loadMoreWdrawLog() {
        mPage++
        getUserWdrawLog()
    }

    private fun getUserWdrawLog() {
        apiDSL {
            // Reads mPage when the request is built, so the counter must be set before this method
            // is called.
            onRequest { mService.getUserWdrawLog(mPage, 20) }
            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    // Both completion flags are set on every reply, whether a refresh or a
                    // load-more started the request.
                    loadMoreOver.value = true
                    it.data?.apply {
                        // Load-more stays available until the server marks the page as the last
                        // one.
                        enableLoadMore.value = !isDone
                        // An empty later page keeps STATE_SUCCEED, so rows already shown are not
                        // replaced by the empty view.
                        if (isFirstPage && isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        // postValue delivers later on the main thread, so observers see the new
                        // loadState before the page arrives.
                        _wdrawLogData.postValue(this)
                    }

                } else {
                    // A failed reply posts no page, so the list already shown stays in place.
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart { false }
            onError {
                // A thrown exception marks the error state but leaves the refresh and load-more
                // flags untouched.
                loadState.value = STATE_ERROR
                it.printStackTrace()
                false
            }
            onFinally { false }
        }
    }


    /**
     * Income additions for the given user; the same userId must be passed to the refresh and
     * load-more calls.
     */
    fun getPointData(userId: Int) {
        loadState.value = STATE_LOADING
        mPage = 1
        getUserEarnAddLog(userId)
    }

    fun refreshPointData(userId: Int) {
        mPage = 1
        getUserEarnAddLog(userId)
    }

    fun loadMorePointData(userId: Int) {
        mPage++
        getUserEarnAddLog(userId)
    }

    private fun getUserEarnAddLog(userId: Int) {
        apiDSL {
            onRequest {
                // -1 loads the current user's own log, any other id a bound user's log
                if (userId == -1) {
                    mService.getUserEarnAddLog(mPage, 20)
                } else {
                    mService.getBindUserEarnAddLog(userId, mPage, 20)
                }
            }
            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.apply {
                        enableLoadMore.value = !isDone
                        if (isFirstPage && isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        // Posted even for an empty first page, so observers also receive the empty
                        // result.
                        _addLogData.postValue(this)
                    }

                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart { false }
            onError {
                loadState.value = STATE_ERROR
                it.printStackTrace()
                false
            }
            onFinally { false }
        }
    }

    /**
     * Income deductions; paging works the same way as for additions.
     */
    fun getMinusData(userId: Int) {
        loadState.value = STATE_LOADING
        mPage = 1
        getUserEarnMinusLog(userId)
    }

    fun refreshMinusData(userId: Int) {
        mPage = 1
        getUserEarnMinusLog(userId)
    }


    fun loadMoreMinusData(userId: Int) {
        mPage++
        getUserEarnMinusLog(userId)
    }

    private fun getUserEarnMinusLog(userId: Int) {
        apiDSL {
            onRequest {
                // -1 loads the current user's own log, any other id a bound user's log
                if (userId == -1) {
                    mService.getUserEarnMinusLog(mPage, 20)
                } else {
                    mService.getBindUserEarnMinusLog(userId, mPage, 20)
                }
            }
            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.apply {
                        enableLoadMore.value = !isDone
                        if (isFirstPage && isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        // Deductions go to their own LiveData, separate from additions, so the two
                        // lists never mix.
                        _minusData.postValue(this)
                    }

                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart { false }
            onError {
                loadState.value = STATE_ERROR
                it.printStackTrace()
                false
            }
            onFinally { false }
        }
    }
}
