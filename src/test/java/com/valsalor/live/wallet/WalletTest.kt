/*
 * Covers buying coins on the web pay page, through a quick recharge alert and through Google Play,
 * as well as the server's order rules, the daily sign-in reward and withdrawing coins. Each test
 * signs in a new user, opens the main screen and usually the wallet. It checks both the screens
 * and the balance read through the API with coins(). The teardown logs out, clears the Play payer
 * and the audit flag, and resets the stub server's settings, such as its alerts.
 */
package com.valsalor.live.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.home.Browse
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.ui.web.WebActivity
import com.valsalor.stubs.ApiServer
import com.valsalor.stubs.ApiSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @After
    fun tearDown() {
        AccountHelper.logout()
        BillingClient.payer = null
        System.clearProperty("api.audit")
        ApiSettings.reset()
    }

    /**
     * Reads the balance straight from the server, so the checks do not depend on a screen having
     * refreshed.
     */
    private fun coins() = runBlocking { Browse.api.getUserWallet().data!!.gold_num }

    @Test
    fun aUserRechargesOnTheWebPayPageAndTheRecordsShowIt() {
        Browse.signIn(Browse.email("payer"))
        val main = Browse.mainScreen()
        val wallet = WalletSteps.openWallet(main)
        // Tapping the 550 row starts the web pay page in a WebActivity.
        WalletSteps.tapRow(WalletSteps.view(wallet, R.id.rv_goods), "550")
        val web = WalletSteps.started(wallet, WebActivity::class.java)
        // Until the user pays on the page, the order stays unpaid and no coin comes.
        assertEquals(0, runBlocking { Browse.api.getUserPayOrderLog(1, 20).data!!.list.single().pay_status })
        assertEquals(0L, coins())

        // Paying posts the page's form, and the answer page must contain "Paid".
        assertTrue(WalletSteps.payOnPage(web).contains("Paid"))
        // The 50 bonus coins come with a reward message.
        Browse.waitForPopupText("Recharge bonus")
        WalletSteps.tap(wallet, R.id.refresh_progress)
        // The 550 bought plus the 50 bonus give 600 after a refresh.
        AppHost.waitFor { wallet.findViewById<TextView>(R.id.gold).text == "600" }

        WalletSteps.tap(wallet, R.id.common_right_tv)
        // The coin record shows +600, and the Pay orders tab shows the order paid.
        WalletSteps.waitForText(wallet, "+600")
        assertTrue(WalletSteps.shows(wallet, "Recharge"))
        WalletSteps.tap(Browse.waitForText({ wallet.window.decorView }, "Pay orders"))
        WalletSteps.waitForText(wallet, "Paid")
    }

    @Test
    fun theQuickRechargePopupOfAnAppRouteSellsOnTheWebPayPage() {
        // A home alert whose route (9100) is the quick recharge.
        ApiSettings.addAlert("Recharge", "2", "9100")
        Browse.signIn(Browse.email("quick.payer"))
        val main = Browse.mainScreen()
        var alert: android.app.Dialog? = null
        AppHost.waitFor {
            // The alert is picked out of all shown dialogs by its action image, not taken as the
            // latest dialog.
            alert = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<android.view.View>(R.id.iv_action) != null }
            alert != null
        }
        WalletSteps.tap(alert!!.findViewById(R.id.iv_action))
        var goods: RecyclerView? = null
        // The quick recharge list is searched for in every popup until one holds it.
        AppHost.waitFor { goods = Browse.popups().firstNotNullOfOrNull { it.findViewById(R.id.rv_recharge) }; goods != null }
        WalletSteps.tapRow(goods!!, "550")
        WalletSteps.payOnPage(WalletSteps.started(main, WebActivity::class.java))
        // As with the wallet recharge, the 550 row ends at 600 coins.
        AppHost.waitFor { coins() == 600L }
    }

    @Test
    fun withGooglePlayNoCoinComesUntilTheUserPays() {
        System.setProperty("api.audit", "1")
        Browse.signIn(Browse.email("play.payer"))
        val main = Browse.mainScreen()
        val wallet = WalletSteps.openWallet(main)
        val goods = WalletSteps.view<RecyclerView>(wallet, R.id.rv_goods)
        // No payer is set yet, so this purchase is not paid.
        WalletSteps.tapRow(goods, "100")
        // The purchase sheet closes unpaid.
        AppHost.waitFor { runBlocking { Browse.api.getUserPayOrderLog(1, 20).data!!.list.size == 1 } }
        // Extra looper runs let any late purchase callback act before the check that no coin came.
        repeat(10) { AppHost.idle() }
        assertEquals(0L, coins())

        // Now the payer pays the coins_2 product, which tapping the 100 row is expected to buy.
        BillingClient.payer = BillingClient.Payer { sku -> sku == "coins_2" }
        WalletSteps.tapRow(goods, "100")
        AppHost.waitFor { wallet.findViewById<TextView>(R.id.gold).text == "100" }
        val orders = runBlocking { Browse.api.getUserPayOrderLog(1, 20).data!!.list }
        // One order is paid and one is not, with the paid one listed first.
        assertEquals(listOf(1, 0), orders.map { it.pay_status })
    }

    @Test
    fun anOrderIsPaidOnceAndOnlyByAPaymentThatHappened() {
        Browse.signIn(Browse.email("rules"))
        val api = Browse.api
        runBlocking {
            // A Google Play check with a token the store never sold pays nothing.
            val order = api.submitPayOrder(2, 1).data!!
            // A made-up purchase token fails the Google Play check, even for a real order.
            assertFalse(api.checkGooglePayOrder("made-up", order.product_id, order.order_num).isSuccess)

            val first = api.requestPaipai(3, 1).data!!
            assertEquals(0, api.checkPaipaiOrderNum(first.order_num).data!!.pay_status)
            // Posting the pay form once pays the order, and loading the page again shows it as
            // already paid.
            WalletSteps.payOnPage(first.url)
            assertTrue(WalletSteps.page(first.url).contains("already paid"))
            assertEquals(1, api.checkPaipaiOrderNum(first.order_num).data!!.pay_status)
            // The order's goods give 100 coins, paid only once.
            assertEquals(100L, coins())
            // The first-recharge offer is sold once a user.
            assertTrue(api.getGoodsList().data!!.none { it.goods_id == 1 })
            assertFalse(api.requestPaipai(3, 1).isSuccess)
        }
    }

    @Test
    fun theDailySignInRewardsOnceADayIntoTheBag() {
        Browse.signIn(Browse.email("signer"))
        val main = Browse.mainScreen()
        // The day 1 sign-in popup shows on the main screen, and Receive claims the reward.
        Browse.waitForPopupText("Day 1")
        WalletSteps.tap(Browse.waitForPopupText("Receive"))
        val wallet = WalletSteps.openWallet(main)
        WalletSteps.tap(wallet, R.id.tv_bag)
        // The reward lands in the bag as one prop, shown as "X 1".
        Browse.waitForPopupText("X 1")
        runBlocking {
            assertEquals(1, Browse.api.daySigned().data!!.sign_reward_day)
            assertEquals(1, Browse.api.getUserProp().data!!.single().prop_num)
        }
    }

    @Test
    fun aUserWithdrawsCoinsButNoMoreThanTheBalance() {
        // addCoins gives the new user 500 coins directly on the server.
        ApiServer.addCoins(Browse.signIn(Browse.email("withdrawer")).id, 500)
        val main = Browse.mainScreen()
        val wallet = WalletSteps.openWallet(main)
        WalletSteps.tap(wallet, R.id.tv_withdraw)
        // 500 coins at 10 coins a rupee show about 50 rupees.
        WalletSteps.waitForText(wallet, "≈ 50 ₹")
        assertTrue(WalletSteps.shows(wallet, "10 coins withdraw as 1 rupee"))
        WalletSteps.tap(wallet, R.id.rd_pay)
        WalletSteps.type(wallet, R.id.et_name, "Asha Rao")
        WalletSteps.type(wallet, R.id.et_receiving_account, "123456789")
        WalletSteps.type(wallet, R.id.et_confirmation_account, "123456789")
        // Without the IFSC the form sends nothing.
        WalletSteps.tap(wallet, R.id.btn_commit)
        assertTrue(wallet.findViewById<TextView>(R.id.et_withdrawal_ifsc).hasFocus())
        WalletSteps.type(wallet, R.id.et_withdrawal_ifsc, "SBIN0000001")

        WalletSteps.type(wallet, R.id.et_withdrawal_amount, "60")
        // 60 rupees need 600 coins, more than the 500 held. The commit opens a confirm popup whose
        // button sends the request, and the server refuses it, leaving 500.
        WalletSteps.tap(wallet, R.id.btn_commit)
        WalletSteps.tap(Browse.popup()!!.findViewById(R.id.btn_commit))
        AppHost.waitFor { SignInSteps.lastToast() == "The amount is more than your balance" }
        assertEquals(500L, coins())

        WalletSteps.type(wallet, R.id.et_withdrawal_amount, "20")
        // 20 rupees take 200 coins, leaving 300.
        WalletSteps.tap(wallet, R.id.btn_commit)
        WalletSteps.tap(Browse.popup()!!.findViewById(R.id.btn_commit))
        // Waiting for the withdraw button to show again means the form has closed back to the
        // wallet.
        WalletSteps.view<TextView>(wallet, R.id.tv_withdraw)
        assertEquals(300L, coins())
        WalletSteps.tap(wallet, R.id.tv_withdraw)
        WalletSteps.tap(wallet, R.id.common_right_tv)
        WalletSteps.waitForText(wallet, "20 ₹")
        // The new record shows 20 rupees still under review.
        assertTrue(WalletSteps.shows(wallet, "Under review"))
    }
}
