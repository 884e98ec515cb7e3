/*
 * Loads basic user info through the view model's mService and returns the response unchecked.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.User

// 获取用户信息
internal class UserInfoFetcher(
    private val viewModel: MineViewModel
) {
    suspend operator fun invoke(): CommonResponse<User> {
        return viewModel.mService.getUserInfo()
    }
}
