/*
 * Suspend function object that loads the setting config through the view model's service on
 * invocation.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.SettingConfig

internal class SettingConfigRequest(private val model: MineViewModel) :
    suspend () -> CommonResponse<SettingConfig> {
    override suspend fun invoke(): CommonResponse<SettingConfig> = model.mService.getSettingConfig()
}
