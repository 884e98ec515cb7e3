/*
 * Tracks a page counter that starts at 1 and requests 20 withdrawal records per call. getData
 * (which also shows loading) and refreshData reset the counter to 1, while loadMoreData advances
 * it before requesting. Each response stops the refresh indicators, sets the load state, turns
 * load-more on or off, and posts the page into wdrawLogData. A failure steps the counter back.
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
import com.valsalor.live.data.WalletWithdrawRecord

class WalletWithdrawalRecordViewModel : BaseStateRLViewModel() {

    private val _wdrawLogData = MutableLiveData<Page<WalletWithdrawRecord>>()
    val wdrawLogData: LiveData<Page<WalletWithdrawRecord>> = _wdrawLogData
    /**
     * This is the page number the current or next request asks for.
     */
    private var mPage = 1

    fun getData() {
        loadState.value = STATE_LOADING
        mPage = 1
        getUserGoldWithdrawalLog()
    }

    fun refreshData() {
        mPage = 1
        getUserGoldWithdrawalLog()
    }

    fun loadMoreData() {
        // The counter moves forward before the request. If page 2 fails, the counter drops back to
        // 1, so the next load-more asks for page 2 again.
        mPage++
        getUserGoldWithdrawalLog()
    }

    private fun getUserGoldWithdrawalLog() {
        apiDSL {
            onRequest {
                mService.getUserGoldWithdrawalLog(mPage, 20)
            }
            onResponse {
                // An unsuccessful result stops the indicators, shows the error state and keeps the
                // page number where it was before the request.
                if (!it.isSuccess) {
                    if (mPage > 1) mPage--
                    refreshOver.value = true
                    loadMoreOver.value = true
                    loadState.value = STATE_ERROR
                    return@onResponse
                }
                loadState.value = STATE_SUCCEED
                refreshOver.value = true
                loadMoreOver.value = true
                val page = it.data
                if (page != null) {
                    enableLoadMore.value = !page.isDone
                    // Only an empty first page shows the empty view. An empty later page keeps the
                    // success state.
                    if (page.isFirstPage && page.isEmpty) {
                        loadState.value = STATE_EMPTY
                    }
                    // postValue delivers the page on the main thread, including an empty one, so
                    // the fragment replaces or appends rows according to the page's own first-page
                    // flag.
                    _wdrawLogData.postValue(it.data)
                }
            }
            onError {
                if (mPage > 1) mPage--
                loadState.value = STATE_ERROR
                return@onError false
            }
        }
    }
}
