/*
 * Supplies one fixed set of temporary session credentials to the Tencent Cloud SDK, which calls
 * fetchNewCredentials through its lifecycle provider base class.
 */
package com.valsalor.live.common.net.oss

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException

class AppSessionCredentialProvider(
    private val tmpSecretId: String,
    private val tmpSecretKey: String,
    private val sessionToken: String,
    private val startTime: String,
    private val endPoint: String,
) : BasicLifecycleCredentialProvider() {

    override fun fetchNewCredentials(): SessionQCloudCredentials {
        try {
            // startTime and endPoint must be decimal strings; a non-numeric value makes toLong
            // throw, and that is rethrown as QCloudClientException.
            return SessionQCloudCredentials(
                tmpSecretId, tmpSecretKey, sessionToken, startTime.toLong(), endPoint.toLong()
            )
        } catch (e: Exception) {
            throw QCloudClientException(e)
        }
    }

}
