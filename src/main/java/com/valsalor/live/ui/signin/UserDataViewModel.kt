/*
 * Holds profile completion and editing state. Both request methods send user fields through
 * apiDSL: a successful response that carries a user posts it to userData, and a failed one shows
 * its message as a short toast. uploadAvatar relays upload results for a local image path into
 * avatarLiveData, and setCountry passes a chosen country on to observers.
 */
package com.valsalor.live.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.SingleLiveEvent
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.User
import com.valsalor.live.track.TATrack
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserDataViewModel : BaseStateViewModel() {
    private val _userData = SingleLiveEvent<User>()
    val userData: LiveData<User>
        get() = _userData

    private val _country = SingleLiveEvent<String>()
    val country: LiveData<String>
        get() = _country

    private val _avatarLiveData = SingleLiveEvent<UIResult<String>>()
    val avatarLiveData: LiveData<UIResult<String>>
        get() = _avatarLiveData

    /**
     * enterTime is not sent to the server; it only goes to the tracking call after a successful
     * response.
     */
    fun complementUserInfo(
        enterTime: String,
        gender: Int,
        nickname: String,
        avatar: String,
        country: String
    ) {
        apiDSL {
            onRequest {
                mService.complementUserInfo(gender, nickname, avatar, country)
            }
            onResponse { data: CommonResponse<User> ->
                if (!data.isSuccess()) {
                    ToastUtils.showShort(data.msg)
                } else {
                    TATrack.completeProfile(enterTime)
                    // A successful response whose data is null posts nothing, so userData
                    // observers are not notified.
                    data.data?.let {
                        _userData.postValue(it)
                    }
                }
            }
            onStart {
                false
            }
            onError {
                it.printStackTrace()
                false
            }
        }
    }

    fun setCountry(country: String) {
        _country.postValue(country)
    }

    fun uploadAvatar(path: String) {
        // Every result the upload flow emits is posted, not just the last, so observers may see
        // several results per upload; collection stops when the flow completes or the view model
        // scope is cancelled.
        viewModelScope.launch {
            OSSHelper.transferUploadImgFile(path).collect {
                _avatarLiveData.postValue(it)
            }
        }
    }


    /**
     * Unlike complementUserInfo, gender is a String here, and success makes no tracking call.
     */
    fun updateUserInfo(
        nick_name: String,
        head_img_url: String,
        birth: String,
        country: String,
        sign: String,
        gender: String
    ) {
        apiDSL {
            onRequest {
                mService.updateUserInfo(nick_name, head_img_url, birth, country, sign, gender)
            }
            onResponse { data: CommonResponse<User> ->
                if (data.isSuccess()) {
                    data.data?.let {
                        _userData.postValue(it)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }
            onStart {
                false
            }
            onError {
                it.printStackTrace()
                false
            }
            onFinally {
                false
            }
        }
    }
}
