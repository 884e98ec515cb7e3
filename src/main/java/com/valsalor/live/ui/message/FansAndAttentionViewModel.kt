/*
 * Loads the current user's fans, or the users they follow, twenty per page into one data stream,
 * and drives the screen's loading, refresh and load-more states. Each list has three entry points:
 * a first load that shows the loading state, a refresh, and a load-more. Each entry point sets the
 * shared page counter before one private request runs. Both lists write the same page and data, so
 * an instance follows whichever list was requested last.
 */
package com.valsalor.live.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserFansAndAttention

class FansAndAttentionViewModel:BaseStateRLViewModel() {

    /**
     * Page number sent with the next request. It starts at 1, and a first load or a refresh resets
     * it to 1.
     */
    var page: Int = 1

    private val _data = MutableLiveData<Page<UserFansAndAttention>>()

    val data: LiveData<Page<UserFansAndAttention>>
        get() = _data

    fun getUserFansData(){
        loadState.value = STATE_LOADING
        page = 1
        getUserFans()
    }

    fun refreshUserFans() {
        page = 1
        getUserFans()
    }

    fun loadMoreUserFans() {
        page += 1
        getUserFans()
    }

    private fun getUserFans(){
        apiDSL<CommonResponse<Page<UserFansAndAttention>>>{
            // Asks for the page held in page, with a page size of 20.
            onRequest { mService.getUserFans(page, 20) }
            onResponse {
                if (it.isSuccess){
                    // Both the refresh and load-more indicators are released on every outcome,
                    // whichever gesture started the request.
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { data ->
                        enableLoadMore.value = !data.isDone
                        // Only an empty first page switches to the empty state. An empty later
                        // page leaves the state at STATE_SUCCEED.
                        if (data.isFirstPage && data.isEmpty){
                            loadState.value = STATE_EMPTY
                        }
                        // postValue delivers later on the main thread, after the state values set
                        // above with value.
                        _data.postValue(data)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onError {
                loadState.value = STATE_ERROR
                refreshOver.value = true
                loadMoreOver.value = true
                it.printStackTrace()
                false
            }
            onStart { false }
        }
    }

    fun getUserAttentionData(){
        loadState.value = STATE_LOADING
        page = 1
        getUserAttention()
    }

    fun refreshUserAttention() {
        page = 1
        getUserAttention()
    }

    fun loadMoreUserAttention() {
        page += 1
        getUserAttention()
    }

    /**
     * Same flow as getUserFans, but against the attention endpoint.
     */
    private fun getUserAttention(){
        apiDSL<CommonResponse<Page<UserFansAndAttention>>> {
            onRequest { mService.getUserAttention(page,
                20) }
            onResponse {
                if (it.isSuccess){
                    loadState.value = STATE_SUCCEED
                    refreshOver.value = true
                    loadMoreOver.value = true
                    it.data?.let { data ->
                        enableLoadMore.value = !data.isDone
                        if (data.isFirstPage && data.isEmpty) {
                            loadState.value = STATE_EMPTY
                        }
                        _data.postValue(data)
                    }
                } else {
                    loadState.value = STATE_ERROR
                    refreshOver.value = true
                    loadMoreOver.value = true
                }
            }
            onError {
                loadState.value = STATE_ERROR
                refreshOver.value = true
                loadMoreOver.value = true
                it.printStackTrace()
                false
            }
            onStart { false }
        }
    }
}
