package com.valsalor.live.common.net

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Accepts every certificate. Request installs it only in debug builds, so test servers with
 * self-signed certificates can be reached.
 */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
class XTrustManager : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
