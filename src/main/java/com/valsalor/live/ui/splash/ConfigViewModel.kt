/*
 * Fetches cloud-storage configuration from the service, passes it to OSSHelper and reports
 * readiness to observers through txCosConfigLiveData; it also uploads the tracking name when one
 * is set. Failed configuration requests are retried, with a shared counter limiting retries for
 * the whole instance.
 */
package com.valsalor.live.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.Oss
import com.valsalor.live.track.YahAdjustTrack

class ConfigViewModel : BaseStateViewModel() {

    /**
     * Counts retries for getTxCosConfig; it is never reset, so it allows three retries over the
     * life of this instance, not three per call.
     */
    private var errorFrequency = 0

    private val _txCosConfigLiveData = MutableLiveData<Boolean>()
    val txCosConfigLiveData: LiveData<Boolean> = _txCosConfigLiveData

    fun getTxCosConfig() {

        apiDSL<CommonResponse<Oss>> {
            onRequest {
                mService.getTxCosConfig()
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { oss -> OSSHelper.initOSS(oss) }
                    // Posted for any successful response, even when data is null and OSSHelper was
                    // not initialized.
                    _txCosConfigLiveData.postValue(true)
                } else {
                    LogUtils.d(it.msg)
                }
            }
            onError {
                // Counts 0, 1 and 2 pass, so three retries at most.
                if (errorFrequency < 3) {
                    getTxCosConfig()
                    errorFrequency++
                }
                false
            }
        }
    }

    fun reportTrack() {
        // No request is made when there is no tracking name.
        if (YahAdjustTrack.trackName.isEmpty()) {
            return
        }
        apiDSL<EmptyResponse> {
            onRequest {
                mService.reportUserTrackName(YahAdjustTrack.trackName)
            }
            onError {
                false
            }
        }
    }
}
