/*
 * Loads the user's paged coin income, coin spending and payment order records and exposes each
 * kind as read-only LiveData of Page. Each kind has three entry points: an initial load that also
 * shows the loading state, a refresh that restarts at page 1, and a load-more that moves to the
 * next page. All three lead into one private request per kind that asks mService for 20 items of
 * the current page. The three kinds share the single mPage counter, so a call for one kind changes
 * which page the next request for another kind asks for. Each response sets loadState,
 * refreshOver, loadMoreOver and enableLoadMore before the page is posted.
 */
package com.valsalor.live.ui.mine.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.GoldAddLog
import com.valsalor.live.data.GoldMinusLog
import com.valsalor.live.data.PayOrderLog

class WalletRecordViewModel : BaseStateRLViewModel() {
    private val _goldAddData = MutableLiveData<Page<GoldAddLog>>()
    val goldAddData: LiveData<Page<GoldAddLog>> = _goldAddData
    private val _goldMinusLogData = MutableLiveData<Page<GoldMinusLog>>()
    val goldMinusLogData: LiveData<Page<GoldMinusLog>> = _goldMinusLogData

    private val _payOrderLogData = MutableLiveData<Page<PayOrderLog>>()
    val payOrderLogData: LiveData<Page<PayOrderLog>> = _payOrderLogData


    /**
     * Page number for the next request, starting at 1; a get or refresh call for any kind sets it
     * back to 1.
     */
    private var mPage = 1

    /**
     * 获取金币收入明细
     */
    fun getGoldAddData_2() {
        // Only the initial load sets STATE_LOADING; refresh and load-more leave loadState as it is
        // until the response arrives.
        loadState.value = STATE_LOADING
        mPage = 1
        getUserGoldAddLog()
    }

    fun refreshGoldAddData() {
        mPage = 1
        getUserGoldAddLog()
    }

    fun loadMoreGoldAddData() {
        // Incremented before the request, so after pages 1 and 2 have loaded, the next call asks
        // for page 3.
        mPage++
        getUserGoldAddLog()
    }

    private fun getUserGoldAddLog() {
        apiDSL<CommonResponse<Page<GoldAddLog>>> {
            onRequest {
                // Page size is fixed at 20 here, as in the other two requests.
                mService.getUserGoldAddLog(mPage, 20)
            }
            onResponse {
                // A response that is not successful shows the error state and posts no data.
                if (it.isSuccess()) {
                    // Success ends both the refresh and the load-more indicator, whichever one
                    // started this request.
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    // When data is null, only the flags above are set, nothing is posted, and
                    // enableLoadMore keeps its last value.
                    it.data?.let { pageData ->
                        enableLoadMore.value = !pageData.isDone
                        // STATE_EMPTY replaces the STATE_SUCCEED set above only for an empty first
                        // page; an empty later page keeps STATE_SUCCEED and is still posted.
                        if (pageData.isFirstPage && pageData.isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        // postValue hands the page to the main thread later, while the flags above
                        // are set at once with value.
                        _goldAddData.postValue(pageData)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart {
                false
            }
            // A thrown failure sets the error state and prints the stack trace; this branch does
            // not set refreshOver or loadMoreOver.
            onError { error ->
                loadState.value = STATE_ERROR
                error.printStackTrace()
                false
            }
            onFinally {
                false
            }
        }
    }

    /**
     * 获取金币支出明细
     */
    fun getGoldMinusData() {
        // Same flow as the income records, but for spending records, posted to _goldMinusLogData.
        loadState.value = STATE_LOADING
        mPage = 1
        getUserGoldMinusLog()
    }

    fun refreshGoldMinusData() {
        mPage = 1
        getUserGoldMinusLog()
    }

    fun loadMoreGoldMinusData() {
        mPage++
        getUserGoldMinusLog()
    }

    private fun getUserGoldMinusLog() {
        apiDSL<CommonResponse<Page<GoldMinusLog>>> {
            onRequest {
                mService.getUserGoldMinusLog(mPage, 20)
            }
            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { pageData ->
                        enableLoadMore.value = !pageData.isDone
                        if (pageData.isFirstPage && pageData.isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        _goldMinusLogData.postValue(pageData)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart {
                false
            }
            onError { error ->
                loadState.value = STATE_ERROR
                error.printStackTrace()
                false
            }
            onFinally {
                false
            }
        }
    }


    /**
     * Same flow again for payment orders, posted to _payOrderLogData.
     */
    fun getPayOrderData() {
        loadState.value = STATE_LOADING
        mPage = 1
        getUserPayOrderLog()
    }

    fun refreshPayOrderData() {
        mPage = 1
        getUserPayOrderLog()
    }

    fun loadMorePayOrderData() {
        mPage++
        getUserPayOrderLog()
    }

    private fun getUserPayOrderLog() {
        apiDSL<CommonResponse<Page<PayOrderLog>>> {
            onRequest {
                mService.getUserPayOrderLog(mPage, 20)
            }
            onResponse {
                if (it.isSuccess()) {
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { pageData ->
                        enableLoadMore.value = !pageData.isDone
                        if (pageData.isFirstPage && pageData.isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        _payOrderLogData.postValue(pageData)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onStart {
                false
            }
            onError { error ->
                loadState.value = STATE_ERROR
                error.printStackTrace()
                false
            }
            onFinally {
                false
            }
        }
    }
}
