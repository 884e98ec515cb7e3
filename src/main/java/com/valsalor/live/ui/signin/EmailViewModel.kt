/*
 * Backs email sign-in: getData asks the service to send a code and publishes the outcome through
 * getCodeData, while login submits email and code, tracks the login and posts the returned user to
 * emailData for observers.
 */
package com.valsalor.live.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.User
import com.valsalor.live.track.TATrack

class EmailViewModel : BaseStateRLViewModel() {
    private val _emailData = MutableLiveData<User>()
    val emailData: LiveData<User> = _emailData

    fun getData(email:String) = apiDSL<EmptyResponse> {
        onStart {
            true
        }
        onRequest {
            mService.sendEmailCode(email)
        }
        onResponse {
            getCodeData.value = it.isSuccess
        }
    }

    fun login(email:String, code: String) = apiDSL<CommonResponse<User>> {
        onStart {
            false
        }
        onRequest {
            mService.emailLogin(email,code)
        }
        onResponse {
            if (it.isSuccess){
                TATrack.accountLogin("email")
                // postValue allows the update from a background thread; a successful response with
                // null data posts nothing, so emailData observers see no change.
                it.data?.let { data -> _emailData.postValue(data) }
            } else {
                // On a failed response the server's own message is shown rather than the generic
                // text used in onError.
                ToastUtils.showLong(it.msg)
            }
        }
        onError {
            ToastUtils.showLong("登录失败")
            false
        }
    }

    /**
     * Though declared last, it is initialized at construction, before any getData response can
     * write to it.
     */
    val getCodeData = MutableLiveData<Boolean>()
}
