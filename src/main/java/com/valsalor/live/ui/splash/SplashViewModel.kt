/*
 * Runs the splash screen's startup network work and reports each result to the screen through
 * LiveData. Creating the view model requests the guide-page image and the IP lookup. The upgrade
 * check sets the audit switch and either posts upgrade data or moves straight on to the config
 * request. The config request runs in two stages: an API call returns a version record, and its
 * URL is then fetched with OkHttp, parsed with Moshi and used to fill AccountHelper and Configs.
 * Auto login and a countdown run separately when the screen calls them.
 */
package com.valsalor.live.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valsalor.live.common.adapter.BooleanIntAdapter
import com.valsalor.live.common.adapter.BooleanStringAdapter
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Request
import com.valsalor.live.common.utils.YaIPUtils
import com.valsalor.live.data.AppAllConfigData
import com.valsalor.live.data.ConfigVersion
import com.valsalor.live.data.Configs
import com.valsalor.live.data.PackageUpgradeData
import com.valsalor.live.data.User
import com.valsalor.live.track.TATrack
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback

class SplashViewModel: BaseStateViewModel() {

    val CONFIG_VERSION = "config_version"
    private val _configLiveData = MutableLiveData<Boolean>()
    val configLiveData: LiveData<Boolean> = _configLiveData

    private val _imgLiveData = MutableLiveData<String>()
    val imgLiveData: LiveData<String> = _imgLiveData

    private val _loginLiveData = MutableLiveData<User?>()
    val loginLiveData: LiveData<User?> = _loginLiveData

    private val _packageUpgradeData = MutableLiveData<PackageUpgradeData>()
    val packageUpgradeData: LiveData<PackageUpgradeData> = _packageUpgradeData

    private val _needIpCheck = MutableLiveData<String>()
    val needIpCheck: LiveData<String> = _needIpCheck

    /**
     * Only startCountDown writes this, and only inside this class.
     */
    private val countTime by lazy { MutableLiveData<Int>() }

    init {
        getGuidePages()
    }

    /**
     * Emits 3, 2, 1 and 0 one second apart: `time--` posts the old value, and the loop runs again
     * while the decremented value is still 0 or more.
     */
    fun startCountDown() {
      viewModelScope.launch {
          var time = 3
          do{
              countTime.value = time--
              delay(1000)
          } while (time >=0)
      }
    }

    private var retryTimes = 0

    /**
     * A response with no data posts false at once; otherwise the second stage posts the final
     * result.
     */
    fun getAppConfigData() {
        retryTimes++
        apiDSL {
            onRequest {
                mService.getAppConfigData()
            }
            onResponse {
                it.data?.run {
                    getAppConfigFormServer(this)
                } ?: _configLiveData.postValue(false)
            }

            onError {
                return@onError false
            }

        }
    }

    internal fun getAppConfigFormServer(configVersion: ConfigVersion){
        // If there is no shared client, nothing is requested and configLiveData gets no value.
        val okHttpClient = Request.okHttpClient
        if (okHttpClient != null) {
            // FORCE_NETWORK skips the HTTP cache, so every call reads the config from the server.
            val request = okhttp3.Request.Builder().url(configVersion.l)
                .cacheControl(CacheControl.FORCE_NETWORK).build()
            okHttpClient.newCall(request).enqueue(object: Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network failure or a non-success reply posts false. JSON that parses
                    // to null posts nothing on configLiveData.
                    _configLiveData.postValue(false)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    if (response.isSuccessful){
                        // `addLast` places the Kotlin reflection factory after the two boolean
                        // adapters, so those adapters handle their types first.
                        val appConfigAdapter = Moshi.Builder()
                            .add(BooleanStringAdapter()).add(BooleanIntAdapter())
                            .addLast(KotlinJsonAdapterFactory())
                            .build().adapter(AppAllConfigData::class.java)
                        // Only the "data" field of the reply body is parsed into AppAllConfigData.
                        val json = JsonUtils.getString(response.body?.string(), "data")
                        appConfigAdapter.fromJson(json)?.run {
                            //获取通话超时时间
                            AccountHelper.callTimeout = im_config.call_timeout
                            //获取云信测试环境--生成accid前缀
                            AccountHelper.nim_env = yx_accid_pre
                            //网络审核
                            if (ip_check_address?.isNotEmpty() == true){
                                // Posted only when the address is non-null and non-empty.
                                _needIpCheck.postValue(ip_check_address)
                            }
                            // Configs is refreshed before true is posted, so observers that react
                            // to true see the new values.
                            Configs.freshConfig(this)
                            _configLiveData.postValue(true)
                        }
                    } else {
                        // The body is never read on this path, so the response is closed here.
                        response.close()
                        _configLiveData.postValue(false)
                    }
                }

            })
        }
    }


    private fun getGuidePages() {
        apiDSL {
            onRequest {
                mService.getGuidePages()
            }
            onResponse {
                if (it.isSuccess){
                    it.data?.run {
                        // The image URL is posted only when the reply succeeds and the URL is
                        // non-empty.
                        if(img_url.isNotEmpty()){
                            _imgLiveData.postValue(img_url)
                        }
                    }
                }
            }
        }
        // Started right after the guide-page request is set up, whatever that request returns.
        YaIPUtils.requestIP()
    }


    fun automaticLogon(){
        apiDSL {
            onRequest {
                mService.automaticLogon()
            }
            onResponse {
                if (it.isSuccess){
                    // Tracked on every successful reply. If that reply has no data, loginLiveData
                    // gets no value.
                    TATrack.accountLogin("auto")
                    it.data?.let { userInfo ->
                        _loginLiveData.postValue(userInfo)
                    }
                } else {
                    // A failed reply posts null, so the observer can tell a failed auto login
                    // apart from a user.
                    _loginLiveData.postValue(null)
                }
            }
        }
    }

    fun getPackageUpgradeData_2(){
        apiDSL {
            onRequest {
                mService.getPackageUpgradeData()
            }
            onResponse {
                if (it.isSuccess){
                    // If the reply has no data, the switch resets to 0.
                    Configs.auditSwitch = it.data?.android_package_switch ?: 0
                    // Without upgrade data startup goes straight to the config request.
                    it.data?.let { upgradeData -> _packageUpgradeData.postValue(upgradeData) } ?: getAppConfigData()

                }else{
                    // On failure only a toast is shown. No LiveData is posted, and the config
                    // request is not started.
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
