package com.valsalor.live.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UserInfoRetryHandler(
    private val viewModel: MineViewModel
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        // Any exception starts a new getUserInfo request after a pause, and returns true.
        viewModel.viewModelScope.launch { delay(3000); viewModel.getUserInfo() }
        return true
    }
}
