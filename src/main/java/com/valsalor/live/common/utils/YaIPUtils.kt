package com.valsalor.live.common.utils

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.valsalor.live.common.net.Request
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The country of this device's IP, sent as the Country-Code header. It is looked up once per
 * start by requestIP and kept in SPUtils, so the last known code is used until the lookup
 * answers.
 */
object YaIPUtils {

    private const val SP_COUNTRY_CODE = "country_code"

    /**
     * The IP lookup of ApiService.requestIP. It answers a script line around a JSON object, so it
     * is read as text rather than through the Moshi converter. The system property ip.lookup points
     * it elsewhere (the API replacement in runs and tests).
     */
    var ipUrl = System.getProperty("ip.lookup") ?: "https://pv.sohu.com/cityjson?ie=utf-8"

    var country_code: String = ""
        get() {
            if (field.isEmpty()) {
                field = try {
                    SPUtils.getInstance().getString(SP_COUNTRY_CODE)
                } catch (e: Exception) {
                    ""
                }
            }
            return field
        }
        private set

    // Some callers use the call form; it answers the same as the property.
    @JvmName("countryCode")
    fun getCountry_code(): String = country_code

    fun requestIP() {
        val client = Request.okHttpClient ?: return
        val request = okhttp3.Request.Builder().url(ipUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("requestIP failed: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() } ?: return
                val start = text.indexOf('{')
                val end = text.lastIndexOf('}')
                if (start < 0 || end <= start) return
                val json = text.substring(start, end + 1)
                // ThirdPartyIPModel's key first, then the cid key of the default lookup.
                val code = JsonUtils.getString(json, "country_code", "")
                    .ifEmpty { JsonUtils.getString(json, "cid", "") }
                if (code.isNotEmpty()) {
                    country_code = code
                    SPUtils.getInstance().put(SP_COUNTRY_CODE, code)
                }
            }
        })
    }
}
