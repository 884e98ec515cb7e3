/*
 * Loads an anchor's earnings, computes the withdrawable amount and submits withdrawal requests
 * through mService inside apiDSL. Each call publishes a successful, non-null payload to its own
 * private MutableLiveData, and the UI observes it through the matching read-only LiveData.
 * postValue is used, so results can be delivered from a background thread. The three calls share
 * no state and need no set order.
 */
package com.valsalor.live.ui.mine.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.AnchorEarn
import com.valsalor.live.data.EarnMoney
import com.valsalor.live.data.WdrawAudit

class IncomeViewModel : BaseStateViewModel() {

    /**
     * Written only by getUserEarn; anchorEarnData exposes it read-only to observers.
     */
    private val _anchorEarnData: MutableLiveData<AnchorEarn> = MutableLiveData()
    val anchorEarnData: LiveData<AnchorEarn> = _anchorEarnData

    /**
     * Written only by submitWdrawAudit after a successful submission.
     */
    private val _wdrawAuditData: MutableLiveData<WdrawAudit> = MutableLiveData()
    val wdrawAuditData: LiveData<WdrawAudit> = _wdrawAuditData

    /**
     * Written only by calculateAnchorWdrawMoney.
     */
    private val _earnMoneyData: MutableLiveData<EarnMoney> = MutableLiveData()
    val earnMoneyData: LiveData<EarnMoney> = _earnMoneyData

    fun getUserEarn() {
        apiDSL {
            onRequest {
                mService.getUserEarn()
            }
            onResponse {
                // A failed response or null data posts nothing, so observers keep whatever value
                // they last received.
                if (it.isSuccess()) {
                    it.data?.let { response ->
                        _anchorEarnData.postValue(response)
                    }
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    fun calculateAnchorWdrawMoney() {
        apiDSL {
            onRequest {
                mService.calueAnchorWdrawMoney()
            }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let { response ->
                        _earnMoneyData.postValue(response)
                    }
                }
            }
            onStart { false }
            onError { false }
            onFinally { false }
        }
    }

    /**
     * The four strings go to the service unchanged; nothing here checks the amount or the wallet
     * fields.
     */
    fun submitWdrawAudit(
        wdraw_money: String,
        wallet_name: String,
        wallet_account: String,
        wallet_type: String
    ) {
        apiDSL {
            onRequest {
                mService.submitWdrawAudit(
                    wdraw_money, wallet_name, wallet_account, wallet_type
                )
            }
            onResponse {
                // The server message is toasted whether or not the submission succeeded, which the
                // other two calls never do.
                ToastUtils.showShort(it.msg)
                if (it.isSuccess()) {
                    it.data?.let { response ->
                        _wdrawAuditData.postValue(response)
                    }
                }
            }
            onStart { false }
            onError { false }
        }
    }
}
