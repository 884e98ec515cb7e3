/*
 * Loads the user's package gifts from the service and publishes them through userPackageList. Only
 * a successful response posts a value; on failure nothing is posted, so observers are not called.
 * postValue lets the response arrive off the main thread.
 */
package com.valsalor.live.common.popup

import androidx.lifecycle.MutableLiveData
import com.valsalor.live.common.base.BaseStateRLViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserPackageGift

class GiftViewModel : BaseStateRLViewModel() {
    val userPackageList = MutableLiveData<List<UserPackageGift>>()
    fun requestUserPackageGift() {
        apiDSL<CommonResponse<List<UserPackageGift>>> {
            onRequest {
                mService.getUserPackageGift()
            }
            onResponse {
                if (it.isSuccess) {
                    userPackageList.postValue(it.data)
                }
            }
        }
    }
}
