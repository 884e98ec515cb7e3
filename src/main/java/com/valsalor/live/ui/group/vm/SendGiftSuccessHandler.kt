/*
 * Reacts to a send-gift response: on success it posts the gift message, otherwise it picks an
 * action from the error code.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.Gift

internal class SendGiftSuccessHandler(
    private val viewModel: VideoGroupViewModel,
    private val gift: Gift,
    private val giftNum: Int?
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        if (it.isSuccess) {
            // A null count defaults to 1, the same default postGift uses.
            viewModel.sendGiftMessage(gift, giftNum ?: 1)
        } else {
            when (it.code) {
                20000 -> viewModel.getQuickPayGoods()
                50000 -> viewModel._vipRechargeData.value = true
                else -> ToastUtils.showShort(it.msg)
            }
        }
    }
}
