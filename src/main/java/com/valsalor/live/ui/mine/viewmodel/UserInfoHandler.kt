/*
 * Posts the data of a successful user info response to _userData as is, and failures are ignored.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.User

internal class UserInfoHandler(
    private val viewModel: MineViewModel
) : (CommonResponse<User>) -> Unit {
    override fun invoke(it: CommonResponse<User>) {
        if (it.isSuccess) {
            viewModel._userData.postValue(it.data)
        }
    }
}
