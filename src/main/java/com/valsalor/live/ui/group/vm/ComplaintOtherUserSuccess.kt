/*
 * Success handler for the complaint request: shows the response's msg in a short toast.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.EmptyResponse

internal object ComplaintOtherUserSuccess : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        ToastUtils.showShort(response.msg)
    }
}
