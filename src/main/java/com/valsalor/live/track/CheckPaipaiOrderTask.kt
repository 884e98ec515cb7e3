/*
 * Polls the server for each purchase order number until the order is reported paid or the retry
 * schedule runs out. startCheck adds the order to a pending list and starts the first attempt, and
 * each attempt is a new coroutine in viewModelScope. An attempt waits according to the order's
 * retry count and then queries checkPaipaiOrderNum. A paid result removes the order, posts a
 * user-info change and tracks the purchase. A failure or an unpaid result increases the count and
 * schedules the next attempt.
 */
package com.valsalor.live.track

import androidx.lifecycle.viewModelScope
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserInfoChange
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.toPrettyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CheckPaipaiOrderTask : RequestViewModel() {
    // 要检查的订单号列表
    private val prepareVerifyOrderList = mutableListOf<String>()

    // 递增重试验证 0s  3s 9s 18s 30s 30s 30s 30s...
    private val timeArray = arrayOf(0, 3, 9, 18, 30, 30, 30, 30, 30, 30, 30, 30, 30)
    /**
     * Counts the attempts made so far for each order and is used as the index into timeArray; an
     * order with no entry counts as 0.
     */
    private val delayTimeMap = HashMap<String, Int>()

    fun startCheck(orderNum: String) {
        // A repeat call is ignored while the order is pending, so only one polling chain runs for
        // each order.
        if (prepareVerifyOrderList.contains(orderNum)) {
            L.e("订单已经存在 请勿重复校验")
            return
        }
        prepareVerifyOrderList.add(orderNum)
        checkPaipaiOrderTask(orderNum)
    }

    private fun checkPaipaiOrderTask(orderNum: String) {
        viewModelScope.launch {
            flow {
                // For example, after two failed attempts the count is 2, so this attempt waits
                // timeArray[2] = 9 seconds.
                delay((timeArray[delayTimeMap[orderNum] ?: 0] * 1000).toLong())
                val response = mService.checkPaipaiOrderNum(orderNum)
                if (response.isSuccess()) {
                    emit(UIResult.success(response.data))
                } else {
                    throw ApiException(response.code, response.msg)
                }
            }.catch {
                // Network and API errors become a failure UIResult instead of ending the flow, so
                // they reach the retry branch below.
                emit(UIResult.failure(it.toPrettyError()))
            }.flowOn(Dispatchers.IO)
                .flowOn(Dispatchers.IO)
                .catch {
                    L.e("支付异常")
                }.collect {
                    L.e("order_num:${orderNum} 当前请求的次数:${delayTimeMap[orderNum]}")
                    when {
                        // An order that is no longer pending ends its chain here without
                        // scheduling another attempt.
                        !prepareVerifyOrderList.contains(orderNum) -> {
                            L.e("当前订单已经被消耗掉")
                        }

                        it.isSuccess() && it.data?.pay_status == 1 -> {
                            prepareVerifyOrderList.remove(orderNum)
                            L.e("订单校验成功order_num=$orderNum")
                            Bus.userInfoChange.post(UserInfoChange())
                            YahFBTrack.inappSkuTrack(it.data?.price ?: "", it.data!!.currency)
                            cancel()
                        }

                        else -> {
                            delayTimeMap.put(orderNum, (delayTimeMap[orderNum] ?: 0) + 1)
                            // timeArray has 13 entries, so at most 13 attempts run. The attempt at
                            // index 12 is the last one, and if it fails the count becomes 13 and
                            // polling stops.
                            if ((delayTimeMap[orderNum] ?: 10) < timeArray.size) {
                                checkPaipaiOrderTask(orderNum)
                            } else {
                                L.e("order_num:${orderNum} 重试超过次数取消订单校验")
                            }
                        }
                    }
                }
        }
    }
}
