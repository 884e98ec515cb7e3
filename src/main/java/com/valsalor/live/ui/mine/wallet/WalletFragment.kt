/*
 * Shows the user's gold balance, a three-column grid of purchasable goods and a popup of owned
 * props. Tapping a goods item marks it selected and asks PayViewModel for payment data, and
 * paipaiLiveData then opens the web payment page through WebTools. A true charge result reloads
 * the wallet, and goldData rewrites the balance text. Goods load once in loadData, while the
 * wallet reloads on every resume and on manual refresh. A manual refresh runs a one-second delayed
 * action; refreshPending lets onResume re-post that action after onPause has removed it.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.net.getNumberFormat
import com.valsalor.live.common.popup.BagPopup
import com.valsalor.live.data.PropItem
import com.valsalor.live.data.Wallet
import com.valsalor.live.databinding.FragmentWalletBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.web.WebTools

class WalletFragment : BaseImmersionDarkFragment<FragmentWalletBinding>() {

    private val mViewModel by viewModels<WalletViewModel>()
    private val mPayViewModel by viewModels<PayViewModel>()

    /**
     * Built lazily on first use; a click marks the item selected, then sends its goods_id and
     * money to subPaiPai, whose result comes back through paipaiLiveData.
     */
    private val mGoodsAdapter by lazy {
        GoodsAdapter()
            .apply {
                setOnItemClickListener { _, _, position ->
                    data[position]
                        .also { bean ->
                            setSelected(position = position)
                            mPayViewModel.subPaiPai(bean.goods_id, bean.money)
                            TATrack.goldBuyFrom(TATrack.GoldActionFrom.WALLET)
                        }
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            includeToolbar.apply {
                commonTitle.text = getString(R.string.my_wallet)

                commonBack.setOnClickListener {
                    requireActivity().finish()
                }

                commonRightTv.visibility = View.VISIBLE
                commonRightTv.text = getString(R.string.detail)
                commonRightTv.setOnClickListener {
                    findNavController().navigate(
                        WalletFragmentDirections.actionWalletFragmentToGoldDetailFragment()
                    )
                }
            }

            tvWithdraw.debounceClick {
                findNavController().navigate(
                    WalletFragmentDirections.actionWalletFragmentToConfirmWalletWithdrawalFragment()
                )
            }

            tvBag.debounceClick {
                // The prop list arrives through propListData, which opens the bag popup.
                mViewModel.getUserProp()
            }

            AccountHelper.getUserInfo()?.let { user ->
                tvNikeName.text = user.nickName
                tvId.text = StringUtils.getString(R.string.user_id, user.id)
            }

            refreshProgress.debounceClick {
                refresh()
            }

            rvGoods.init(
                GridLayoutManager(requireContext(), 3),
                mGoodsAdapter
            )
        }
    }

    override fun initObserver() {

        mViewModel.apply {
            // Both view models drive the same showLoading and hideLoading pair, so the indicator
            // follows whichever emitted last.
            apiLoading.observe(this@WalletFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            goldData.observe(this@WalletFragment) {
                updateWallet(it)
            }

            propListData.observe(this@WalletFragment) {
                showBagPop(it)
            }
        }

        mPayViewModel.apply {
            apiLoading.observe(this@WalletFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }


            goodsListData.observe(this@WalletFragment) {
                // Items are sorted ascending by sort before setList replaces the adapter contents,
                // so sort values 3, 1, 2 display as 1, 2, 3.
                mGoodsAdapter.setList(it.sortedBy { it.sort })
            }

            // Only a true value triggers a wallet reload; false is ignored.
            charge.observe(this@WalletFragment) {
                if (it) {
                    mViewModel.getUserWallet()
                }
            }

            paipaiLiveData.observe(this@WalletFragment) {
                WebTools.startPay(requireContext(), it)
            }
        }
    }

    override fun loadData() {
        mPayViewModel.getPayGoods()
    }

    override fun onResume() {
        super.onResume()

        // Refetched every time the fragment resumes, so the balance is re-read after returning
        // from another screen.
        mViewModel.getUserWallet()

        // onPause removed any pending refresh callback, so it is posted again here with a fresh
        // one-second delay, not the time that was left.
        if (refreshPending) {
            binding.refreshProgress.removeCallbacks(refreshAction)
            binding.refreshProgress.postDelayed(refreshAction, 1000)
        }

        TATrack.visitMyWallet()
    }

    override fun onDestroy() {
        super.onDestroy()

        // A false buy result is recorded on every destroy, whether or not a purchase happened.
        TATrack.goldBuyResult(false)
    }

    private fun refresh() {
        showRefresh()
        mViewModel.getUserWallet()
    }


    /**
     * Swaps in the refresh drawable and sets bounds from its intrinsic size before the delayed
     * action restores the static icon.
     */
    private fun showRefresh() {
        binding.refreshProgress.apply {
            indeterminateDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.progress_refresh
            )?.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }

            // Set before posting so that an onPause during the delay leaves a marker for onResume.
            refreshPending = true
            postDelayed(refreshAction, 1000)
        }
    }

    private var refreshPending = false

    /**
     * The flag is cleared first so a later resume does not post it again; the UI work runs only
     * while a context exists, which keeps requireContext and getString from throwing after detach.
     */
    private val refreshAction = Runnable {
        refreshPending = false
        if (context != null) {
            requireNotNull(
                getString(R.string.balance_refreshed)
            ).also {
                toast(it)
            }

            binding.refreshProgress.apply {
                indeterminateDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.ic_refresh
                )?.also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
            }
        }
    }

    private fun updateWallet(wallet: Wallet) {
        // The raw gold_num is shown through getNumberFormat.
        binding.gold.text = wallet.gold_num.getNumberFormat()
    }

    private fun showBagPop(data: List<PropItem>) {
        // Each emission builds and shows a new popup, so every bag tap fetches props and opens
        // another one.
        XPopup.Builder(requireContext())
            .asCustom(
                BagPopup(requireContext(), data)
            ).show()
    }

    override fun onPause() {
        // Stops the pending refresh from firing while paused; any exception from reaching the
        // binding is swallowed.
        try {
            binding.refreshProgress.removeCallbacks(refreshAction)
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletBinding {
        // Inflated without the container, so the returned root is not attached here.
        return FragmentWalletBinding.inflate(inflater)
    }
}
