/*
 * Base class that gives each subclass an ApiService, built through Request the first time it is
 * read.
 */
package com.valsalor.live.common.ext

import com.valsalor.live.api.ApiService
import com.valsalor.live.common.net.Request

abstract class IService {

    val mService: ApiService by lazy {
        Request.apiService(ApiService::class.java)
    }

}
