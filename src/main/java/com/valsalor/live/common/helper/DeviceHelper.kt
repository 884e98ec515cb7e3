/*
 * Fills in the advertising id and device id on a background IO coroutine. The Google Play services
 * ad id is fetched only while none is stored, and saved with its limit-ad-tracking flag. An empty
 * device id then takes the ad id, which also updates HeaderInterceptor. Any exception is
 * swallowed, so callers never see failures.
 */
package com.valsalor.live.common.helper

import android.annotation.SuppressLint
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object DeviceHelper {

    @SuppressLint("CheckResult")
    fun initDeviceId() {
        MainScope().launch(Dispatchers.IO) {
            runCatching {
                try {
                    // Once saved, the ad id is reused and Play services is not queried again.
                    if (AccountHelper.advertisingId.isEmpty()) {
                       val id = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).id
                        AccountHelper.advertisingId = id
                        AccountHelper.isLimitAdTrackingEnabled = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).isLimitAdTrackingEnabled
                    }
                    // 设备 id 为空时使用广告 id
                    if (AccountHelper.deviceId.isEmpty()) {
                       AccountHelper.deviceId = AccountHelper.advertisingId
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

}
