/*
 * Posts the data of a successful detail response to _detailUserData as is, and a failed response
 * changes nothing.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.User

internal class UserDetailInfoHandler(
    private val viewModel: MineViewModel
) : (CommonResponse<User>) -> Unit {
    override fun invoke(it: CommonResponse<User>) {
        if (it.isSuccess) {
            viewModel._detailUserData.postValue(it.data)
        }
    }
}
