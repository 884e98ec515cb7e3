/*
 * Loads, blocks, follows and reports users through the app's request service and publishes the
 * results to screens. Every method wraps its call in an apiDSL block: onRequest issues the service
 * call, and onResponse either posts into a private MutableLiveData, exposed through a read-only
 * LiveData, or shows the server message as a toast. Follow and unfollow results go out on the Bus
 * instead of LiveData. getOtherUserInfo and getOtherUserDetailInfo both write the same other-user
 * field, so whichever response arrives last is what observers keep.
 */
package com.valsalor.live.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMSDK
import com.valsalor.live.common.bus.AttentionChange
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.ReportItem
import com.valsalor.live.data.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserViewModel : RequestViewModel() {

    /**
     * 举报列表数据
     */
    private val _reportListData = MutableLiveData<List<ReportItem>>()
    val reportListData: LiveData<List<ReportItem>> = _reportListData


    /**
     * Shared by getOtherUserInfo and getOtherUserDetailInfo, so an observer cannot tell which
     * request produced the value.
     */
    private val _otherUserData = MutableLiveData<User>()
    val otherUserData: LiveData<User> = _otherUserData



    /**
     * Only ever set to true, and only after AccountHelper already holds the new user, so observers
     * can read the account from there.
     */
    private val _myData = MutableLiveData<Boolean>()
    val myData: LiveData<Boolean> = _myData

    private val _blockData = MutableLiveData<Boolean>()
    val blockData: LiveData<Boolean> = _blockData

    /**
     * Public and mutable, unlike its neighbours. It is posted false only on a non-success reply. A
     * success with null data posts neither this nor myData.
     */
    val getUserInfoStatus = MutableLiveData<Boolean>()


    /**
     * Set only when getOtherUserInfo throws. A non-success reply shows a toast instead.
     */
    private val _errReport = MutableLiveData<Boolean>()
    val errReport: LiveData<Boolean> = _errReport



    /**
     * With the retry in onError, three failures in a row start the fourth request at least 9
     * seconds after the first failure, because each retry waits 3000 ms.
     */
    fun getUserInfo() {
        apiDSL<CommonResponse<User>> {
            onRequest {
                mService.getUserInfo()
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        AccountHelper.setUserInfo(data)
                        _myData.postValue(true)
                    }
                } else {
                    getUserInfoStatus.postValue(false)
                }
            }
            onStart {
                true
            }
            onError {
                // Any failure issues the same request again after a pause, for as long as errors
                // continue.
                viewModelScope.launch { delay(3000); getUserInfo() }
                true
            }
            onFinally {
                true
            }
        }
    }

    /**
     * 举报配置列表
     */
    fun getComplaintTypeConfig() {
        // A failed or empty reply leaves any previously posted list in place.
        apiDSL<CommonResponse<List<ReportItem>>> {
            onRequest {
                mService.getComplaintTypeConfig()
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _reportListData.postValue(data)
                    }
                }
            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 屏蔽用户
     *@param isBlock true 屏蔽 false 解除屏蔽
     */
    fun blockUser(isBlock: Boolean, userId: Int) {
        apiDSL<EmptyResponse> {
            onRequest {
                // The same success signal covers both endpoints, so the caller must remember which
                // action it asked for.
                if (isBlock) mService.blockUser(userId) else mService.unBlockUser(userId)
            }
            onResponse {
                    // Set to true for both block and unblock, only when the server reports success.
                    // setValue, unlike the postValue calls elsewhere, must run on the main thread.
                    if (it.isSuccess) _blockData.value = true
            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 获取其他用户信息
     */
    fun getOtherUserInfo(otherUserId: Int) {
        ZegoCallLog.instance.startGetOtherUserInfo(otherUserId)
        apiDSL<CommonResponse<User>> {
            onRequest { mService.getOtherUserInfo(otherUserId) }
            onResponse {
                ZegoCallLog.instance.requestUserInfoByCall(it.code)
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _otherUserData.postValue(data)
                    }
                } else {
                    // Only the toast appears here, and otherUserData keeps its old value.
                    ToastUtils.showShort(it.msg)
                }
            }
            onError {
                _errReport.postValue(true)
                false
            }
        }
    }

    /**
     *  获取用户详细信息
     */
    fun getOtherUserDetailInfo(otherUserId: Int) {
        // Writes the same LiveData as getOtherUserInfo, but without call logging or a toast. A
        // failure is silent apart from the stack trace.
        apiDSL<CommonResponse<User>> {
            onRequest {
                mService.getOtherUserDetailInfo(otherUserId)
            }

            onResponse {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        _otherUserData.postValue(data)
                    }
                }
            }
            onStart {
                false
            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 关注用户
     */
    fun attentionUser(otherUserId: Int, otherUserIds: String? = null) {
        apiDSL<EmptyResponse> {
            onRequest {
                // otherUserIds defaults to null and is passed through unchanged.
                mService.attentionUser(otherUserId, otherUserIds)
            }
            onResponse {
                if (it.isSuccess) {
                    // The event is built with no arguments, and unAttentionUser posts the same
                    // type. Listeners therefore learn only that some follow state changed, not
                    // which user or which direction.
                    Bus.attentionChange.post(AttentionChange())
                } else {
                    ToastUtils.showShort(it.msg)
                }

            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 取消关注用户
     */
    fun unAttentionUser(otherUserId: Int) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.unAttentionUser(otherUserId)
            }
            onResponse {
                if (it.isSuccess) {
                    Bus.attentionChange.post(AttentionChange())
                } else {
                    ToastUtils.showShort(it.msg)
                }

            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * 提交举报信息
     */
    fun complaintOtherUser(other_user_id: Int, complaint_type: Int, complaint_content: String) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.complaintOtherUser(other_user_id, complaint_type, complaint_content)
            }
            onResponse {

                // The server message is shown whether or not the complaint succeeded.
                ToastUtils.showShort(it.msg)
            }
            onError { e: Exception ->
                e.printStackTrace()
                false
            }
        }
    }

    fun leftRoom(roomNum: String, talkRoomId: String) {
        // The team quit is not tied to the server call: its callback is null, and the leave
        // request is sent regardless of its outcome.
        NIMSDK.getTeamService().quitTeam(talkRoomId).setCallback(null)
        apiDSL<EmptyResponse> {
            onRequest {
                mService.postLeftLiveRoom(roomNum)
            }
            onResponse {
                // Logged for any reply without checking isSuccess, so this line appears even when
                // the server rejects the leave.
                L.e(" 退出房间成功==>$roomNum")
            }
            onStart {
                true
            }
            onError {
                false
            }
        }

    }

}
