/*
 * Turns action, reward and popup requests into UI: a web page, a tab switch, the wallet or
 * feedback screen, a quick-recharge popup or the VIP sheet. initView reads the request from the
 * fragment's arguments once, then registers observers on SchemeActionViewModel. Requests that need
 * data (route alerts, feedback settings, quick-pay goods, pay orders) are started on the view
 * model and finished inside those observers. The public methods let SchemeActionManager reuse an
 * instance that is already added instead of adding another one.
 */
package com.valsalor.live.common.scheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.SwitchEvent
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.widget.RewardPopupDialog
import com.valsalor.live.common.widget.route.RoutePopupDialog
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.RewardData
import com.valsalor.live.databinding.EmptyActionFragmetBinding
import com.valsalor.live.ui.main.INDEX_FIND
import com.valsalor.live.ui.main.INDEX_HOME
import com.valsalor.live.ui.main.INDEX_MESSAGE
import com.valsalor.live.ui.main.INDEX_MINE
import com.valsalor.live.ui.mine.setting.FeedBackActivity
import com.valsalor.live.ui.mine.wallet.WalletActivity
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools

class SchemeActionFragment : BaseFragment<EmptyActionFragmetBinding>() {
    internal val mViewModel: SchemeActionViewModel by viewModels()
    /**
     * Created on first use and then kept, so every goods list reuses the same popup. The charge
     * observer can therefore dismiss the instance that is currently showing. A submit sends the
     * goods id and money to subPaiPai, and the resulting order comes back through paipaiLiveData.
     */
    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(requireContext()).setSubmitListener { goodsItem ->
            mViewModel.subPaiPai(goodsItem.goods_id, true, goodsItem.money)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getBoolean returns false for a missing key, so only an explicit true starts the
        // route request. Null arguments skip this step entirely.
        arguments?.getBoolean(SchemeActionManager.IS_SHOW_ACTION_POPUP)?.run {
            if (this) {
                showActionPopupDialog()
            }
        }
        // The is-check also rejects null and any other type, so only a real ActionData reaches
        // handleSchemeAction. The reward check below works the same way.
        if (arguments?.getSerializable(SchemeActionManager.ACTION_DATA) is ActionData) {
            handleSchemeAction(arguments?.getSerializable(SchemeActionManager.ACTION_DATA) as ActionData)
        }
        if (arguments?.getSerializable(SchemeActionManager.EVERY_DAY_REWARD_DATA) is RewardData) {
            showRewardPopupDialog(arguments?.getSerializable(SchemeActionManager.EVERY_DAY_REWARD_DATA) as RewardData)
        }

        mViewModel.goodsListData.observe(this) {
            val builder = XPopup.Builder(requireContext())
                .keepScreenOn(true)
            // The shared popup gets the new goods list before it is shown again.
            quickRechargePopup.setBag(it)
            builder
                .asCustom(quickRechargePopup)
                .show()
        }
        mViewModel.paipaiLiveData.observe(this) {
            WebTools.startPay(requireContext(), it)
        }
        mViewModel.charge.observe(this) {
            // Only a true value closes the recharge popup; false leaves it open.
            if (it) {
                quickRechargePopup.dismiss()
            }
        }
        mViewModel.routeAction.observe(this) {
            // No alerts: no popup (an empty RoutePopupDialog shows nothing and can't be closed).
            if (it.isEmpty()) return@observe
            // isDestroyOnDismiss makes each alert list build a fresh dialog rather than keep the
            // old one.
            XPopup.Builder(activity).isDestroyOnDismiss(true)
                .asCustom(RoutePopupDialog(requireContext(), it, this@SchemeActionFragment))
                .show()
        }
        mViewModel.settingConfigData.observe(this) {
            // The content and the two "must" flags from the feedback config configure the feedback
            // screen.
            FeedBackActivity.start(
                requireContext(),
                it.feedback.feedback_content.value,
                it.feedback.feedback_screen_must.value,
                it.feedback.feedback_contact_must.value
            )
        }
    }

    /**
     * A null actionData or a null url is ignored. When to_type is "1", the url opens as a web page
     * with the title. When it is "2", the url is treated as an in-app code, so url "4140" opens
     * WalletActivity. "0" and every other value do nothing.
     */
    fun handleSchemeAction(actionData: ActionData?) {
        if (null == actionData || null == actionData.url) {
            return
        }
        when (actionData.to_type) {

            "0" -> {}
            "1" -> {
                WebTools.start(requireContext(), actionData.url!!, actionData.title)
            }

            "2" -> handleSchemeAction(actionData.url!!)
        }
    }

    /**
     * Unknown codes are ignored. The tab codes map 1100, 2100, 3100 and 4100 to the find, home, message and mine tabs.
     */
    private fun handleSchemeAction(flag: String) {
        when (flag) {
            "1100" -> {
                Bus.switchTabEvent().post(SwitchEvent(INDEX_FIND))
            }
            "2100" -> {
                Bus.switchTabEvent().post(SwitchEvent(INDEX_HOME))
            }

            "3100" -> {
                Bus.switchTabEvent().post(SwitchEvent(INDEX_MESSAGE))
            }

            "4100" -> {
                Bus.switchTabEvent().post(SwitchEvent(INDEX_MINE))
            }
            // 钱包界面
            "4140" -> {
                ActivityUtils.startActivity(WalletActivity::class.java)
            }
            // 反馈
            "4171" -> {
                // The config arrives in the settingConfigData observer, which then opens the
                // feedback screen.
                mViewModel.requestFeedBackSetting()
            }
            // 充值
            "9100" -> {
                // The goods arrive in the goodsListData observer, which then shows the recharge
                // popup.
                mViewModel.getQuickPayGoods()
            }
            // vip
            "9102" -> {
                val fragment = BottomVIPBuyFragment()
                // The sheet is shown through childFragmentManager, so it is tied to this
                // fragment's lifecycle.
                fragment.show(childFragmentManager)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmptyActionFragmetBinding {
        return EmptyActionFragmetBinding.inflate(inflater)
    }

    public fun showActionPopupDialog() {
        // The alerts come back through routeAction, where an empty list shows nothing.
        mViewModel.requestActionRoute()
    }

    public fun showRewardPopupDialog(rewardData: RewardData) {
        XPopup.Builder(requireContext())
            .keepScreenOn(true)
            .asCustom(RewardPopupDialog(requireContext(), rewardData))
            .show()
    }

}
