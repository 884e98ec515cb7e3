/*
 * Drives a sign-in screen: creating it starts a protocol data request, and apiLogin sends a
 * sign-in token to the service and gets back a User. Both requests go through apiDSL. A successful
 * response with non-null data is posted to LiveData that the screen observes, and a failed one
 * shows its message as a toast.
 */
package com.valsalor.live.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.ViewModelDsl
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.ProtocolData
import com.valsalor.live.data.User
import com.valsalor.live.track.TATrack

class SignInViewModel : BaseStateViewModel() {
    private val _loginLiveData = MutableLiveData<User>()
    val loginLiveData: LiveData<User> = _loginLiveData
    private val _protocolData = MutableLiveData<ProtocolData>()
    val protocolData: LiveData<ProtocolData> = _protocolData
    /**
     * Runs on construction, so protocol data starts loading as soon as the view model exists.
     */
    init {
        getSettingConfig()
    }

    /**
     * The platform is stored on AccountHelper before the request is sent; for tracking, 1 counts
     * as google and any other value as facebook.
     */
    fun apiLogin(platform:Int,idToken:String,id:String,loginAvatar:String,loginName:String){

        AccountHelper.loginType = platform
        apiDSL<CommonResponse<User>> {
            onRequest {
                mService.apiLogin(id,platform,"",idToken)
            }
            onResponse{
                if (it.isSuccess){
                    TATrack.accountLogin(

                        if (platform == 1) {
                            "google"}else {
                            "facebook"
                        }

                    )
                      // Null data posts nothing, so a successful response without a user leaves
                      // observers unchanged.
                      it.data?.apply {

                          // The caller's avatar and name overwrite whatever the server returned.
                          avatar=loginAvatar
                          nickName =loginName
                          _loginLiveData.postValue(this)
                      }

                }else{
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart{
                false
            }
            onError{
                // Errors are only printed and loginLiveData is not updated.
                it.printStackTrace()
                false
            }
            onFinally{
                false
            }
        }
    }

    private fun getSettingConfig(){
        apiDSL<CommonResponse<ProtocolData>> {
            onRequest {
                mService.getProtocol()
            }
            onResponse{
                if (it.isSuccess){
                    it.data?.apply {
                        _protocolData.postValue(this)
                    }
                }else{
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart{
                true
            }
            onError{
                true
            }
        }
    }

}
