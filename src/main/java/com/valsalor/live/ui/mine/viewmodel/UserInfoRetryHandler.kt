package com.valsalor.live.ui.mine.viewmodel

internal class UserInfoRetryHandler(
    private val viewModel: MineViewModel
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        // Any exception starts a new getUserInfo request before returning true.
        viewModel.getUserInfo()
        return true
    }
}
