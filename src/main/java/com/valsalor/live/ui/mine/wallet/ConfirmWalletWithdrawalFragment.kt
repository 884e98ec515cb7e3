/*
 * Shows a withdrawal confirmation screen. loadData asks WalletViewModel for the withdrawable
 * amount, and each WithdrawMoney it emits fills the point and rupee labels and attaches the commit
 * handler. The handler checks the inputs in a fixed order and stops at the first failure. It then
 * opens a TipPopup, whose confirm button calls userApplyWithdrawal with the saved fields. A true
 * withdrawResult pops back to the previous screen.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.data.Configs
import com.valsalor.live.data.WithdrawMoney
import com.valsalor.live.databinding.FragmentConfirmWalletWithdrawalBinding

class ConfirmWalletWithdrawalFragment : BaseImmersionFragment<FragmentConfirmWalletWithdrawalBinding>() {
    private val mViewModel: WalletViewModel by viewModels()

    /**
     * The commit handler fills these with the last checked input values, and the submit popup
     * reads them later, so submit only sends correct data after that handler has run through.
     */
    var payWay: String = ""
    var panName: String = ""
    var payAccount: String = ""
    var money: String = ""
    var ifsc: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.commonTitle.text = getString(R.string.confirm_withdrawal)
        binding.includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // 提现记录
        binding.includeToolbar.commonRightTv.visibility = View.VISIBLE
        binding.includeToolbar.commonRightTv.text = getString(R.string.withdrawal_schedule)
        binding.includeToolbar.commonRightTv.setOnClickListener {
            findNavController().navigate(ConfirmWalletWithdrawalFragmentDirections.actionConfirmWalletWithdrawalFragmentToWalletWithdrawalRecordFragment())
        }
        binding.includeToolbar.lineBottom.visibility = View.GONE


        // Shows the desc of the first config whose dict is "coin_withdraw" and whose value is
        // true; if no config matches, tvRule keeps its layout text.
        for (config in Configs.descriptionConfig) {
            if (config.dict == "coin_withdraw" && config.value) {
                binding.tvRule.text = config.desc
                break
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfirmWalletWithdrawalBinding {
        return FragmentConfirmWalletWithdrawalBinding.inflate(inflater)
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, binding.ivInfo)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            apiLoading.observe(this@ConfirmWalletWithdrawalFragment) {
                if (it) showLoading()
                else hideLoading()
            }
            // 赚取金币
            withdrawMoney.observe(this@ConfirmWalletWithdrawalFragment) {
                // Within this fragment, the commit button gets its handler only here, so it does
                // nothing until the first WithdrawMoney arrives.
                freshEarnMoney(it)
            }
            withdrawResult.observe(this@ConfirmWalletWithdrawalFragment) {
                // A false result leaves the screen open so the user can change the input and try
                // again.
                if (it) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the calculation whose result arrives through the withdrawMoney observer.
        mViewModel.calculateUserWithdrawalMoney()
    }

    private fun freshEarnMoney(data: WithdrawMoney) {
        binding.apply {
            tvPoint.text = "${data.withdraw_num}"
            // For example, a withdraw_money of 12.5 is shown as "≈ 12.5 ₹".
            tvPointIncome.text = "≈ ${data.withdraw_money} ₹"

            btnCommit.debounceClick {
                // rdPay is the only payment option checked here; its tag string becomes payWay,
                // which submit later parses with toInt, so the tag must be an integer string.
                if (rdPay.isChecked) {
                    payWay = rdPay.tag.toString()
                } else {
                    ToastUtils.showShort(getString(R.string.withdrawal_method_tip))
                    return@debounceClick
                }

                // An empty field only moves focus to itself with no message; the only toasts come
                // from a missing payment method and an account mismatch.
                panName = etName.text.toString().trim()
                if (panName.isEmpty()) {
                    etName.requestFocus()
                    return@debounceClick
                }

                if (etReceivingAccount.text.toString().trim().isEmpty()) {
                    etReceivingAccount.requestFocus()
                    return@debounceClick
                }

                if (etConfirmationAccount.text.toString().trim().isEmpty()) {
                    etConfirmationAccount.requestFocus()
                    return@debounceClick
                }

                // Both values are trimmed before they are compared, so "1234 " and "1234" count as
                // the same account.
                if (etReceivingAccount.text.toString().trim() != etConfirmationAccount.text.toString().trim()) {
                    ToastUtils.showShort(getString(R.string.tip_reenter_account_wrong))
                    etConfirmationAccount.requestFocus()
                    return@debounceClick
                }
                payAccount = etReceivingAccount.text.toString().trim()

                if (payAccount.isEmpty()) {
                    return@debounceClick
                }

                ifsc = etWithdrawalIfsc.text.toString().trim()
                if (ifsc.isEmpty()) {
                    etWithdrawalIfsc.requestFocus()
                    return@debounceClick
                }

                // The amount is only checked for being non-empty; it is sent as the raw string,
                // with no number or balance check in this screen.
                money = etWithdrawalAmount.text.toString().trim()
                if (money.isEmpty()) {
                    etWithdrawalAmount.requestFocus()
                    return@debounceClick
                }
                submit()
            }
        }
    }

    /**
     * Reads the fields set by the commit handler, so it should be called only after that handler's
     * checks have passed.
     */
    fun submit() {
        XPopup.Builder(requireContext())
            .asCustom(
                TipPopup(
                    requireContext(),
                    getString(R.string.confirm_withdrawal),
                    getString(R.string.tip_confirm_withdrawal)
                ).setSubmitListener {
                    // Runs only when the user confirms in the popup; payWay must hold an integer
                    // string here, or toInt throws.
                    mViewModel.userApplyWithdrawal(money, panName, payAccount, ifsc, payWay.toInt())
                }
            ).show()
    }
}
