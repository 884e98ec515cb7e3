package com.valsalor.live.ui.mine.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.PropItem
import com.valsalor.live.data.Wallet
import com.valsalor.live.data.WithdrawMoney

/**
 * Holds wallet, prop and withdrawal state for observers; each request method posts its result only
 * when the response reports success, and posts from a background thread are safe because postValue
 * is used.
 */
class WalletViewModel : BaseStateViewModel() {

    private val _goldData: MutableLiveData<Wallet> = MutableLiveData()
    val goldData: LiveData<Wallet> = _goldData

    /**
     * Fed by both getUserWallet and goldChange, so observers see whichever value was posted last.
     */
    private val _goldNumberData: MutableLiveData<Long> = MutableLiveData()
    val goldNumberData: LiveData<Long> = _goldNumberData

    private val _propListData: MutableLiveData<List<PropItem>> = MutableLiveData()
    val propListData: LiveData<List<PropItem>> = _propListData

    private val _withdrawMoney: MutableLiveData<WithdrawMoney> = MutableLiveData()
    val withdrawMoney: LiveData<WithdrawMoney> = _withdrawMoney

    private val _withdrawResult: MutableLiveData<Boolean> = MutableLiveData()
    val withdrawResult: LiveData<Boolean> = _withdrawResult

    /**
     * Shared between onResponse and onError of getUserWallet; it limits a run of failures to one
     * automatic retry.
     */
    private var walletRetried = false




    fun getUserWallet() {
        apiDSL<CommonResponse<Wallet>> {
            onRequest {
                mService.getUserWallet()
            }
            onResponse {
                // Cleared on any response, successful or not, so a later failure again gets one
                // retry.
                walletRetried = false
                if (it.isSuccess()) {
                    it.data?.let { d -> _goldData.postValue(d) }
                    _goldNumberData.postValue(it.data?.gold_num)
                }
            }
            onStart { true }
            // Retries the request on failure
            onError {
                // A failure starts one new request; a second failure in a row stops there.
                if (!walletRetried) {
                    walletRetried = true
                    // Re-enters this method and starts a fresh request; because the flag is
                    // already set, a failure of that request takes the else branch.
                    getUserWallet()
                } else {
                    walletRetried = false
                }
                true
            }
        }
    }

    /**
     * Only the signed-in account's balance is updated: with account "42", an update for user "17"
     * is ignored, while one for "42" posts gold_num. goldData keeps its older Wallet either way.
     */
    fun goldChange(user_id: String, gold_num: Long) {
        if (AccountHelper.account == user_id) {
            _goldNumberData.postValue(gold_num)
        }
    }
    fun getUserProp() {
        apiDSL<CommonResponse<List<PropItem>>> {
            onRequest {
                mService.getUserProp()
            }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let { d -> _propListData.postValue(d) }
                }
            }
            onStart { false }
            onError { false }
        }
    }

    /**
     * Observers of withdrawMoney get nothing when the call fails or returns no data.
     */
    fun calculateUserWithdrawalMoney() {
        apiDSL<CommonResponse<WithdrawMoney>> {
            onRequest {
                mService.calueUserWithdrawalMoney()
            }
            onResponse {
                if (it.isSuccess()) {
                    it.data?.let { d -> _withdrawMoney.postValue(d) }
                }
            }
        }
    }

    /**
     * The five fields are passed to the service in the same order. On success only true is posted;
     * on failure the server's msg is toasted and withdrawResult is left unchanged.
     */
    fun userApplyWithdrawal(
        withdraw_money: String,
        account_name: String,
        account_no: String,
        ifsc: String,
        withdraw_type: Int
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.userApplyWithdrawal(
                    withdraw_money, account_name, account_no, ifsc, withdraw_type
                )
            }
            onResponse {
                if (it.isSuccess()) {
                    _withdrawResult.postValue(true)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
