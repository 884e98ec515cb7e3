/*
 * Handles a logout response: success tears down the signalling, account and NIM sessions and then
 * signals the view model, while failure only shows the response's msg as a toast.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMSDK
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.EmptyResponse
import com.valsalor.netease.NIMManager
import com.valsalor.netease.signalling.SignalLingHelper

internal class LogoutHandler(
    private val viewModel: MineViewModel
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        if (it.isSuccess) {
            SignalLingHelper.destroy()
            AccountHelper.logout()
            NIMSDK.getAuthService().logout()
            NIMManager.logOut()
            // Posted only after all four teardown calls have returned.
            viewModel._logoutLiveData.postValue(true)
        } else {
            ToastUtils.showShort(it.msg)
        }
    }
}
