/*
 * Asks the view model's mService to log out and returns its EmptyResponse unchanged.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.EmptyResponse

// 登出
internal class LogoutFetcher(private val viewModel: MineViewModel) {
    suspend operator fun invoke(): EmptyResponse {
        return viewModel.mService.loginOut()
    }
}
