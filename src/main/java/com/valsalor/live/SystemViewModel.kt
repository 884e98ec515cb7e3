package com.valsalor.live

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.net.Request
import com.valsalor.live.common.net.RequestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.CacheControl

/**
 * Activity-wide checks started from the splash screen.
 */
class SystemViewModel : RequestViewModel() {

    /**
     * Calls the IP check address from the app config with the shared client. A locked IP answers
     * code -1 or -2, which IPInterceptor turns into an IPLockedEvent; nothing else is read here.
     */
    fun getIpCheck(ipStr: String) {
        val client = Request.okHttpClient ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = okhttp3.Request.Builder().url(ipStr)
                    .cacheControl(CacheControl.FORCE_NETWORK).build()
                client.newCall(request).execute().close()
            } catch (e: Exception) {
                LogUtils.e("ip check failed: $e")
            }
        }
    }
}
