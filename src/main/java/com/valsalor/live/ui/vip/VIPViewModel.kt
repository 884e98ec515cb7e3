/*
 * Loads the VIP screen's data (user info, VIP goods, description banners and payment history)
 * through apiDSL and publishes each result to its own LiveData. The four request methods share no
 * state and need no call order. A value is posted only when the response reports success and
 * carries data, so observers keep their previous value after a failed request.
 */
package com.valsalor.live.ui.vip

import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.data.User
import com.valsalor.live.data.VIPDescriptionData
import com.valsalor.live.data.VIPGoodData
import com.valsalor.live.data.VIPPayHistoryData

class VIPViewModel:BaseStateRLViewModel() {
    val vipGoodDataLiveData = MutableLiveData<List<VIPGoodData>>()
    val vipBannerDescription = MutableLiveData<List<VIPDescriptionData>>()
    val userInfoLiveData = MutableLiveData<User>()
    /**
     * Nullable because the posted value is the response's inner list, which may itself be null.
     */
    val vipPayHistoryLiveData = MutableLiveData<List<VIPPayHistoryData>?>()
    fun requestUserInfo(){
        apiDSL {
            onRequest { mService.getUserInfo() }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let {
                        // postValue lets this handler run off the main thread; if several posts
                        // land before the main thread runs, observers see only the last.
                        userInfoLiveData.postValue(it)
                    }
                }
            }
            onStart { true }
            onError { true }
            onFinally { true }
        }
    }

    fun requestVIPGoodList() {
        apiDSL {
            onRequest { mService.getVIPGoods() }
            onResponse {
                if (it.isSuccess && it.data != null) {
                    vipGoodDataLiveData.postValue(it.data as MutableList<VIPGoodData>)
                }
            }
        }
    }
    fun requestVIPDescription(){
        apiDSL {
            onRequest { mService.getVIPDescription() }
            onResponse { 
                if(it.isSuccess){
                    it.data?.let {
                        vipBannerDescription.postValue(it)
                    }
                }
            }
        }
    }

    fun requestVIPPayHistory(){
        apiDSL {
            onRequest { mService.getVIPPayHistory() }
            onResponse { 
                if(it.isSuccess){
                    it.data?.let {
                        // Publishes the data's list field rather than the data object, so a null
                        // list reaches observers as null.
                        vipPayHistoryLiveData.postValue(it.list as MutableList<VIPPayHistoryData>?)
                    }
                }
            }
        }
    }
}
