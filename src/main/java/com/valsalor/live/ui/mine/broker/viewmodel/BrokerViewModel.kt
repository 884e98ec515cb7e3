/*
 * Loads the current user's broker as soon as the view model is created, looks up a broker by
 * invite code, and binds a broker by uid. Each operation issues one apiDSL request and publishes
 * its result through a read-only LiveData backed by a private mutable one.
 */
package com.valsalor.live.ui.mine.broker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse

class BrokerViewModel : BaseStateViewModel() {

    private val _brokerInfoData = MutableLiveData<BrokerInfo>()
    val brokerInfoData: LiveData<BrokerInfo> = _brokerInfoData

    private val _brokerBindData = MutableLiveData<BrokerInfo>()
    val brokerBindData: LiveData<BrokerInfo> = _brokerBindData

    private val _bindBrokerLiveData = MutableLiveData<Boolean>()
    val bindBrokerLiveData: LiveData<Boolean> = _bindBrokerLiveData

    init {
        // Runs at construction, so the result can arrive before the UI observes; LiveData still
        // delivers the latest value to a later observer.
        getBrokerInfo()
    }
    private fun getBrokerInfo(){
        apiDSL<CommonResponse<BrokerInfo>> {
            onRequest { mService.getBrokerInfo() }
            onResponse {
                if(it.isSuccess){
                    // A failed response posts nothing, so brokerInfoData keeps any earlier value.
                    _brokerInfoData.postValue(it.data)
                }
            }
            onError { true }
            onFinally { true }
        }
    }

    fun getBrokerByInviteCode(code:String){
        apiDSL<CommonResponse<BrokerInfo>> {
            onRequest { mService.getBrokerByInviteCode(code) }
            onResponse {
                if(it.isSuccess){
                    _brokerBindData.postValue(it.data)
                }else{
                    // On failure the server message is shown as a toast and brokerBindData keeps
                    // its previous value.
                    ToastUtils.showShort(it.msg)
                }
            }

            onError { true }
        }
    }
    fun bindBroker(uid:Int){
        apiDSL<EmptyResponse> {
            onRequest { mService.bindBroker(uid) }
            onResponse {
                if(it.isSuccess){
                    // Only true is ever posted, so observers never receive false when binding
                    // fails.
                    _bindBrokerLiveData.postValue(true)
                }
            }
            onError { true }
        }
    }

}
