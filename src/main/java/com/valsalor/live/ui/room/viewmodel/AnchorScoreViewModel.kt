/*
 * Fetches the grade labels, submits a call evaluation and loads the call's profit, each through
 * apiDSL, and hands the results to the UI through read-only LiveData. A successful response posts
 * its payload to the matching LiveData, and a failed one shows the server message as a toast.
 */
package com.valsalor.live.ui.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.CallProfit
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.GradeLabel
import kotlinx.coroutines.delay

class AnchorScoreViewModel : BaseStateViewModel() {

    fun getGradeLabel() {
        apiDSL<CommonResponse<List<GradeLabel>>> {
            onRequest { mService.getGradeLabel() }
            onResponse {
                if (it.isSuccess) {
                    // A success with null data posts nothing, so observers keep the previous list.
                    it.data?.let { resp -> _scoreLabelLiveData.postValue(resp) }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    /**
     * Posts false as well as true so the screen learns the submit finished either way, and only a
     * failure also toasts.
     */
    fun callEvaluate(call_id: Int, eval_grade: Int, eval_list: String) {
        apiDSL<EmptyResponse> {
            onRequest { mService.callEvaluate(call_id, eval_grade, eval_list) }
            onResponse {
                if (it.isSuccess) {
                    _submitLiveData.postValue(true)
                } else {
                    _submitLiveData.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    fun callProfit(call_id: Int) {
        apiDSL<CommonResponse<CallProfit>> {
            // Waits 500 ms before asking for the profit.
            onRequest { delay(500);mService.callProfit(call_id) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { resp -> _callProfitData.postValue(resp) }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    /**
     * The mutable holders stay private, and the public LiveData views let the UI observe without
     * posting.
     */
    private val _scoreLabelLiveData = MutableLiveData<List<GradeLabel>>()
    val scoreLabelLiveData: LiveData<List<GradeLabel>> = _scoreLabelLiveData
    private val _submitLiveData = MutableLiveData<Boolean>()
    val submitLiveData: LiveData<Boolean> = _submitLiveData
    private val _callProfitData = MutableLiveData<CallProfit>()
    val callProfitData: LiveData<CallProfit> = _callProfitData
}
