/*
 * Adds a fixed set of client headers to every outgoing OkHttp request, with one shared instance
 * handed out by getInstance. Most header values are read once, when that instance is built.
 * update() re-reads the token and language, and updateDeviceCode replaces the device code. The two
 * advertising ids are read from SharedPreferences inside intercept until a non-empty value turns
 * up. Free-text values such as the SIM operator name and the user agent pass through
 * getEncodeHeadInfo, so only printable ASCII reaches a header.
 */
package com.valsalor.live.common.net

import android.os.Build
import android.webkit.WebSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.utils.YaIPUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description: 全局请求头拦截器
 */
class HeaderInterceptor : Interceptor {

    /**
     * Snapshot taken at construction that stays as it is until update() runs; an empty token means
     * no Access-Token header is sent.
     */
    private var userToken = AccountHelper.userToken
    private var operatorName =
        getEncodeHeadInfo(PhoneUtils.getSimOperatorName())
    private var language = LanguageUtils.getSystemLanguage().toLanguageTag()
    private val userAgent = defaultUserAgent()
    private val deviceType = "1"
    private val appId = "8"
    private val appVersion = AppUtils.getAppVersionName()
    private var deviceCode = AccountHelper.deviceId
    private val osVersion = Build.VERSION.SDK_INT.toString()
    private val deviceName = DeviceUtils.getModel()
    private var gpsAdid = ""
    private var adid = ""

    /**
     * Refreshes only the token and language; operator name, user agent and device fields keep
     * their construction-time values.
     */
    fun update() {
        userToken = AccountHelper.userToken
        language = LanguageUtils.getSystemLanguage().toLanguageTag()
    }

    fun updateDeviceCode(value: String) {
        deviceCode = value
    }

    /**
     * 拦截器中添加通用请求头
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        if (userToken.isNotEmpty()) {
            newRequest.addHeader("Access-Token", userToken)
        }
        newRequest.addHeader("Operator-Name", operatorName)
        newRequest.addHeader("Accept-Language", language)

        // Drops any User-Agent set by the caller or an earlier interceptor, so exactly one value,
        // the encoded default agent, is sent.
        newRequest.removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)//User-Agent

        newRequest.addHeader("Device-Type", deviceType)
        newRequest.addHeader("App-Id", appId)
        newRequest.addHeader("App-Version", appVersion)
        if (deviceCode.isNotEmpty()) {
            newRequest.addHeader("Device-Code", deviceCode)
        }
        newRequest.addHeader("Os-Version", osVersion)
        newRequest.addHeader("Device-Name", deviceName)

        newRequest.addHeader("Country-Code", YaIPUtils.getCountry_code())
        // Cached once non-empty; while the stored value is missing or the read throws,
        // SharedPreferences is queried again on every request and an empty header is sent.
        if (gpsAdid.isEmpty()) {
            gpsAdid = try {
                SPUtils.getInstance().getString("gps_adid")
            } catch (e: Exception) {
                ""
            }
        }
        if (adid.isEmpty()) {
            adid = try {
                SPUtils.getInstance().getString("adid")
            } catch (e: Exception) {
                ""
            }
        }
        newRequest.addHeader("adid", adid)
        newRequest.addHeader("gps-adid", gpsAdid)
        return chain.proceed(newRequest.build())
    }

    /***
     * 获取默认User-Agent
     * @return String
     */
    private fun defaultUserAgent(): String {
        // If the WebView lookup throws, the JVM http.agent property is used instead, or an empty
        // string when that property is null.
        val userAgent = try {
            WebSettings.getDefaultUserAgent(Utils.getApp())
        } catch (e: Exception) {
            System.getProperty("http.agent") ?: ""
        }
        return getEncodeHeadInfo(userAgent)
    }

    companion object {
        private var sInstance: HeaderInterceptor? = null

        /**
         * Synchronized so concurrent first callers get the same instance, whose fields then hold
         * the values read at that moment.
         */
        @Synchronized
        fun getInstance(): HeaderInterceptor {
            if (sInstance == null) {
                sInstance = HeaderInterceptor()
            }
            return sInstance as HeaderInterceptor
        }

        private fun getEncodeHeadInfo(headInfo: String): String {
            val sb = StringBuffer()
            try {
                var i = 0
                while (i < headInfo.length) {
                    val c = headInfo[i]
                    if (c.toInt() > 31 && c.toInt() < 127) {
                        sb.append(c)
                    } else {
                        var escapedChar: String = String.format("\\u%04x", c.toInt())
                        sb.append(escapedChar)
                    }
                    i++
                }
            } catch (e: Exception) {
            }
            return sb.toString()
        }
    }
}
