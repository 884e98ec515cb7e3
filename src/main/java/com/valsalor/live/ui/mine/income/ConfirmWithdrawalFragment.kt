/*
 * Shows the withdrawal confirmation screen. loadData asks IncomeViewModel to calculate the
 * withdrawable amount, and each EarnMoney result fills the point and amount labels and rebinds the
 * commit button. On commit, the form fields are checked and copied into the four private strings,
 * which submit passes to submitWdrawAudit. Any emission of the audit result pops this screen. When
 * has_agent is 1, the agent section is hidden, the payment fields are skipped, and "1" is sent for
 * name, account and method.
 */
package com.valsalor.live.ui.mine.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.Configs
import com.valsalor.live.data.EarnMoney
import com.valsalor.live.databinding.FragmentConfirmWithdrawalBinding

class ConfirmWithdrawalFragment : BaseImmersionFragment<FragmentConfirmWithdrawalBinding>() {

    /**
     * Obtained through viewModels() with no owner argument, so the loading, earnings and audit
     * LiveData observed here belong to a view model scoped to this fragment.
     */
    private val incomeViewModel by viewModels<IncomeViewModel>()

    /**
     * Form values filled in on commit and read only by submit; they keep values from an earlier
     * tap until overwritten.
     */
    private var payWay = ""
    private var panName = ""
    private var payAccount = ""
    private var money = ""

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, null, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.commonTitle.text = getString(R.string.confirm_withdrawal)
        binding.includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeToolbar.commonRightTv.visibility = View.VISIBLE
        binding.includeToolbar.commonRightTv.text =
            getString(R.string.withdrawal_schedule)
        binding.includeToolbar.commonRightTv.setOnClickListener {
            findNavController().navigate(ConfirmWithdrawalFragmentDirections.actionConfirmWithdrawalFragmentToWithdrawalRecordFragment())
        }
        binding.includeToolbar.lineBottom.visibility = View.GONE
        // Show the first enabled withdrawal rule description
        for (config in Configs.descriptionConfig) {
            // Both the dict key and the enabled flag must match; if no entry qualifies, tvRule
            // keeps whatever text the layout gives it.
            if (config.dict == "withdraw_rule" && config.value) {
                binding.tvRule.text = config.desc
                break
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfirmWithdrawalBinding {
        return FragmentConfirmWithdrawalBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        // Maps the view model's busy flag onto showLoading and hideLoading.
        incomeViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Every new EarnMoney refreshes the labels and replaces the commit listener, so clicks
        // always use the latest has_agent value.
        incomeViewModel.earnMoneyData.observe(this, this::freshEarnMoney)
        // The emitted value is ignored; any audit result closes this screen.
        incomeViewModel.wdrawAuditData.observe(this) {
            findNavController().popBackStack()
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives later through earnMoneyData, not as a return value.
        incomeViewModel.calculateAnchorWdrawMoney()
    }

    private fun freshEarnMoney(earnMoney: EarnMoney) {
        binding.apply {
            tvPoint.text = earnMoney.earn_num
            // For wdraw_money of 12.5 this shows "≈ 12.5$".
            tvPointIncome.text = "≈ ${earnMoney.wdraw_money}$"
            // Only a value of exactly 1 hides the block, matching the branch test in the click
            // handler below.
            if (earnMoney.has_agent == 1) {
                llIsAgent.setVisible(false)
            }
            btnCommit.setOnClickListener {
                when (earnMoney.has_agent) {
                    // This path only reads the amount; an empty amount focuses its field and
                    // nothing is sent.
                    1 -> {
                        money = etWithdrawalAmount.text.toString().trim()
                        if (money.isEmpty()) {
                            etWithdrawalAmount.requestFocus()
                            return@setOnClickListener
                        }
                        // Must run before submit, since this branch never reads the payment
                        // fields, and they would otherwise hold values from an earlier tap or stay
                        // empty.
                        defaultValue()
                        submit()
                    }
                    else -> {
                        // The method comes from a single radio button, and its tag converted to
                        // text becomes payWay.
                        if (!rdPay.isChecked) {
                            ToastUtils.showShort(getString(R.string.withdrawal_method_tip))
                            return@setOnClickListener
                        } else {
                            payWay = rdPay.tag.toString()
                        }
                        // Checks run in screen order, so the first empty field gets focus and the
                        // fields after it are not checked on that tap.
                        panName = etName.text.toString().trim()
                        if (panName.isEmpty()) {
                            etName.requestFocus()
                            return@setOnClickListener
                        }

                        if (etReceivingAccount.text.toString().trim().isEmpty()) {
                            etReceivingAccount.requestFocus()
                            return@setOnClickListener
                        }

                        if (etConfirmationAccount.text.toString().trim().isEmpty()) {
                            etConfirmationAccount.requestFocus()
                            return@setOnClickListener
                        }

                        // Both entries are compared after trimming, so "abc " and "abc" match; a
                        // mismatch shows a toast and refocuses the confirmation field.
                        if (etReceivingAccount.text.toString()
                                .trim() != etConfirmationAccount.text.toString()
                                .trim()
                        ) {
                            ToastUtils.showShort(getString(R.string.tip_reenter_account_wrong))
                            etConfirmationAccount.requestFocus()
                            return@setOnClickListener
                        }

                        payAccount = etReceivingAccount.text.toString().trim()
                        if (payAccount.isEmpty()) {
                            return@setOnClickListener
                        }

                        money = etWithdrawalAmount.text.toString().trim()
                        if (money.isEmpty()) {
                            etWithdrawalAmount.requestFocus()
                            return@setOnClickListener
                        }
                        submit()
                    }
                }
            }
        }
    }

    /**
     * Sets all three payment values to "1" for the has_agent path.
     */
    private fun defaultValue() {
        panName = "1"
        payAccount = "1"
        payWay = "1"
    }

    /**
     * Arguments go in the order money, name, account, method.
     */
    private fun submit() {
        incomeViewModel.submitWdrawAudit(
            money,
            panName,
            payAccount,
            payWay
        )
    }

}
