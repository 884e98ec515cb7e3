/*
 * Backs the find and match screen: it loads and refreshes the page data, claims tickets, starts,
 * cancels and hangs up matches, and pages through paired or missed match history. Each request is
 * built with the inherited apiDSL and mService, and each result is published through a read-only
 * LiveData backed by a private mutable one. Both history lists share the page counter mPage and
 * the inherited loadState, enableLoadMore, refreshOver and loadMoreOver flags, so loadMore expects
 * page 1 to have been loaded first. At most one CountDownTimer is held at a time; it is replaced
 * by setCountDown and cancelled in onCleared.
 */
package com.valsalor.live.ui.find

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.FindPageData
import com.valsalor.live.data.MatchHistoryUser
import com.valsalor.live.data.MatchUserInfo
import com.valsalor.live.data.TicketNextEarn
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.track.TATrack

class FindViewModel : BaseStateRLViewModel() {

    private val _findPageData = MutableLiveData<FindPageData>()
    val findPageData: LiveData<FindPageData> = _findPageData

    private val _matchCallBack = MutableLiveData<CallBack>()
    val matchCallBack:LiveData<CallBack> = _matchCallBack

    private val _matchCancel = MutableLiveData<Boolean>()
    val matchCancel: LiveData<Boolean> = _matchCancel

    private val _matchUserInfo = MutableLiveData<MatchUserInfo>()
    val matchUserInfo: LiveData<MatchUserInfo> = _matchUserInfo

    private val _ticketNextEarn = MutableLiveData<TicketNextEarn>()

    /**
     * 领取经验卡成功
     */
    val receiveSuccess = MutableLiveData<TicketNextEarn>()
    /**
     * Holds the same claim result as receiveSuccess, but it is posted, so it can arrive after
     * receiveSuccess is set.
     */
    val ticketNextEarn: LiveData<TicketNextEarn> = _ticketNextEarn

    /*匹配失败时的返回码*/
    private val _cannotMatch = MutableLiveData<Int>()
    val cannotMatch: LiveData<Int> = _cannotMatch

    val likeStateLiveData = MutableLiveData<Boolean>()

    /**
     * 倒计时剩余毫秒数
     */
    val countDownLiveData = MutableLiveData<Long>()

    /**
     * One-based page number shared by the paired and missed lists, so switching list type needs a
     * reset through getMatchPairedList or refresh.
     */
    private var mPage = 1

    private val _dataList = MutableLiveData<List<MatchHistoryUser>>()

    val dataList : LiveData<List<MatchHistoryUser>> = _dataList

    /**
     * 倒计时
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * 请求找配对页面数据
     */
    fun getMatchIndex() {
        apiDSL<CommonResponse<FindPageData>> {
            onStart { true }
            onRequest { mService.matchIndex() }
            onResponse {
                // A failed response or a null data leaves findPageData unchanged, so observers
                // keep the last page they received.
                if (it.isSuccess) it.data?.also { data ->
                    _findPageData.postValue(data)
                }
            }
        }
    }

    /**
     * Same flow as getMatchIndex, but it asks the server for a refreshed page, and its result
     * replaces findPageData in the same way.
     */
    fun refreshMatch(){
        apiDSL<CommonResponse<FindPageData>> {
            onStart { true }
            onRequest { mService.refreshMatch() }
            onResponse {
                if (it.isSuccess) it.data?.also { data ->
                    _findPageData.postValue(data)
                }
            }
        }
    }

    /**
     * 请求领取匹配券
     */
    fun receiveTicket() {
        apiDSL<CommonResponse<TicketNextEarn>> {
            // This is the only request in the file whose onStart returns false; the meaning of
            // that flag belongs to apiDSL.
            onStart { false }
            onRequest { mService.receiveTicket() }
            onResponse {
                if (it.isSuccess)
                    it.data?.also { data ->
                        TATrack.getExperience(data.next_receive_num)
                        _ticketNextEarn.postValue(data)
                        // Assigning value directly must happen on the main thread, so this line
                        // relies on onResponse being called there.
                        receiveSuccess.value = data
                    }
                else ToastUtils.showShort(it.msg)
            }
        }
    }

    fun setCountDown(time: Long) {
        // Cancelling the old timer first means only one countdown posts to countDownLiveData at a
        // time.
        countDownTimer?.also {
            it.cancel()
        }
        // With time = 5000 the first tick posts about 5000 right after start, then about one tick
        // per second, and onFinish posts 0.
        countDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownLiveData.postValue(millisUntilFinished)
            }

            override fun onFinish() {
                countDownLiveData.postValue(0L)
            }
        }
        countDownTimer!!.start()
    }

    override fun onCleared() {
        // Stops the timer so it does not keep posting to LiveData after the ViewModel is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * 请求开始匹配到某人
     */
    fun matchTo(request_id:String, caller_id: Int, call_time: Int, send_time: Int) {
        // The call log, talk status and tracking are updated before the request, so any failure
        // below must undo the talk status.
        ZegoCallLog.instance.startMatch(request_id, caller_id, call_time, send_time)
        TalkHelper.instance.onTalkStart(request_id)
        TATrack.userMatchAmount()
        apiDSL<CommonResponse<CallBack>> {
            onRequest { mService.matchTo(request_id, caller_id, call_time, send_time) }
            onResponse {
                // The server code is logged whether the match succeeds or fails.
                ZegoCallLog.instance.startMatchResult( it.code)
                if (it.isSuccess) {
                    it.data?.also { data ->
                        _matchCallBack.postValue(data)
                    }
                } else {
                    TalkHelper.instance.clearTalkStatus()
                    // Code 20000 suppresses only the toast; cannotMatch still gets the code so the
                    // UI can react.
                    if (it.code != 20000) {
                        ToastUtils.showShort(it.msg)
                    }
                    _cannotMatch.postValue(it.code)
                }
            }
            onError {
                // A network or parse error has no server code, so -10000 is logged as the result.
                ZegoCallLog.instance.startMatchResult( -10000)
                TalkHelper.instance.clearTalkStatus()
                // The boolean returned is handed back to apiDSL, and the other error handlers in
                // this file return true.
                false
            }
        }
    }

    /**
     * 取消某次匹配
     */
    fun matchCancel(call_id: Int, uid: Int, send_time: Int, cancel_time: Int, action: Int) {
        // This request is sent and forgotten: the response is not examined and nothing is posted.
        apiDSL<EmptyResponse> {
            onRequest { mService.matchCancel(call_id, uid, send_time, cancel_time, action) }
            onResponse {
            }
        }
    }

    /**
     * 挂断某次匹配
     */
    fun matchHangup(call_id: Int, uid: Int, hang_up_time: Int, send_time: Int, hang_up_reason: Int) {
        apiDSL<EmptyResponse> {
            onRequest { mService.matchHangup(call_id, uid, hang_up_time, send_time, hang_up_reason) }
            // As with matchCancel, the hang-up result is ignored.
            onResponse { }
        }
    }

    fun getMatchUserInfo(call_id: Int) {
        apiDSL<CommonResponse<MatchUserInfo>> {
            onRequest { mService.getMatchUserInfo(call_id) }
            onResponse {
                if (it.isSuccess) {
                    it.data?.also { data ->
                        _matchUserInfo.postValue(data)
                    }
                }
            }
        }
    }

    fun matchILike(call_id: Int, to_user_id: Int) {
        apiDSL<EmptyResponse> {
            onRequest { mService.matchILike(call_id, to_user_id) }
            onResponse {
                if (!it.isSuccess) {
                    // Sets true only on failure, and nothing is posted on success.
                    likeStateLiveData.value = true
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }


    /**
     *0=配对成功列表  1=错过的匹配列表
     */
    fun getMatchPairedList(type: Int) {
        // Unlike refresh, this first shows the loading state; a type other than 0 or 1 sends no
        // request and leaves that state set.
        loadState.value = STATE_LOADING
        mPage = 1
        when (type) {
            0 -> matchPairedList(mPage)
            1 -> matchMissList(mPage)
        }

    }

    fun refresh(type: Int) {
        mPage = 1
        when (type) {
            0 -> matchPairedList(mPage)
            1 -> matchMissList(mPage)
        }
    }

    fun loadMore(type: Int) {
        // The page is raised before the request; if it fails, the error handler in the list method
        // lowers it again.
        mPage++
        when (type) {
            0 -> matchPairedList(mPage)
            1 -> matchMissList(mPage)
        }
    }

    private fun matchPairedList(page: Int = 1) {
        apiDSL<CommonResponse<List<MatchHistoryUser>>> {
            onRequest {
                mService.matchPairedList(page)
            }
            onResponse {
                loadState.value = STATE_SUCCEED
                // Branches on the shared mPage, not on page, to decide whether this is the first
                // page.
                if (mPage == 1) {
                    if (it.isSuccess) {
                        // A first page that is empty or null turns the SUCCEED set above into
                        // EMPTY and turns load-more off.
                        if (it.data == null || it.data.isEmpty()) {
                            loadState.value = STATE_EMPTY
                            enableLoadMore.value = false
                        }
                        // Posts only this page's items, not a merged list.
                        it.data?.also { fans ->
                            _dataList.postValue(fans)
                        }
                    }
                } else {
                    if (it.isSuccess) {
                        // A later page that comes back empty just turns load-more off and keeps
                        // the list state as it is.
                        if (it.data == null || it.data.isEmpty()) {
                            enableLoadMore.value = false
                        }
                        it.data?.also { fans ->
                            _dataList.postValue(fans)
                        }
                    }
                }
            }
            onError {
                loadState.value = STATE_ERROR
                // For example, loadMore raises mPage from 2 to 3, page 3 fails, and mPage returns
                // to 2 so the next loadMore asks for page 3 again; the mPage == page check keeps
                // an earlier refresh's reset to 1 from being undone.
                if (page > 1 && mPage == page) mPage--
                true
            }
            onFinally {
                // Both indicators are ended on success and on failure, because one handler serves
                // both refresh and load-more.
                refreshOver.value = true
                loadMoreOver.value = true
                true
            }
        }
    }


    /**
     * Same flow as matchPairedList, but it requests the missed list instead.
     */
    private fun matchMissList(page: Int = 1) {
        apiDSL<CommonResponse<List<MatchHistoryUser>>> {
            onRequest {
                mService.matchMissList(page)
            }
            onResponse {
                loadState.value = STATE_SUCCEED
                if (mPage == 1) {
                    if (it.isSuccess) {
                        if (it.data == null || it.data.isEmpty()) {
                            // An empty first page shows the empty state and stops paging, as in
                            // the paired list.
                            loadState.value = STATE_EMPTY
                            enableLoadMore.value = false
                        }
                        it.data?.also { fans ->
                            _dataList.postValue(fans)
                        }
                    }
                } else {
                    if (it.isSuccess) {
                        if (it.data == null || it.data.isEmpty()) {
                            enableLoadMore.value = false
                        }
                        it.data?.also { fans ->
                            _dataList.postValue(fans)
                        }
                    }
                }
            }
            onError {
                loadState.value = STATE_ERROR
                // This rolls back the page number after a failed load-more, with the same rule as
                // the paired list.
                if (page > 1 && mPage == page) mPage--
                true
            }
            onFinally {
                // Both indicators are ended here whatever the outcome, as in the paired list.
                refreshOver.value = true
                loadMoreOver.value = true
                true
            }
        }
    }



}
