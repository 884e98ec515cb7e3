/*
 * Sets the setting config on the LiveData when successful, otherwise toasts the response message.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.SettingConfig

internal class SettingConfigSuccessHandler(private val model: MineViewModel) :
    (CommonResponse<SettingConfig>) -> Unit {
    override fun invoke(it: CommonResponse<SettingConfig>) {
        if (it.isSuccess) {
            // Assigning value rather than postValue means this must run on the main thread.
            model._settingConfigData.value = it.data
        } else {
            ToastUtils.showShort(it.msg)
        }
    }
}
