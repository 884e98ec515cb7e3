/*
 * Follows an anchor's income and a user's VIP purchase through the Mine tab. Income comes from a
 * fan unlocking private media or from calls placed with raw API posts. The tests then read the
 * income, withdrawal and detail screens. VIP comes from the web pay page, from a payment on
 * another device while the realtime socket is open, or from Google Play through the BillingClient
 * payer. Screens are reached with MineSteps.go, given a view id and a destination id.
 */
package com.valsalor.live.wallet

import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.call.CallSteps
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.home.Browse
import com.valsalor.live.mine.MineSteps
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.ui.web.WebActivity
import com.valsalor.stubs.ApiServer
import com.valsalor.stubs.ApiSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncomeAndVipTest {

    @After
    fun tearDown() {
        AccountHelper.logout()
        // Clearing the payer stops a purchase rule set by one test from paying in another.
        BillingClient.payer = null
        System.clearProperty("api.audit")
    }

    @Test
    fun anAnchorSeesTheIncomeOfUnlocksAndWithdrawsNoMoreThanIt() {
        val email = Browse.email("ines.income")
        val anchor = Browse.anchor("Ines Income", email = email)
        // The fan gets 200 coins, enough for both unlocks at 50 + 80 = 130.
        ApiServer.addCoins(Browse.signIn(Browse.email("fan")).id, 200)
        runBlocking {
            // A fan unlocks the anchor's private photo (50 coins) and video (80 coins).
            val profile = Browse.api.getOtherUserDetailInfo(anchor).data!!
            profile.user_photo.forEach { Browse.api.viewPrivatePhoto(anchor.toString(), it.id.toString()) }
            profile.user_video.forEach { Browse.api.viewPrivateVideo(anchor, it.id.toString()) }
        }
        // Logging the fan out and the anchor in puts the anchor's income on the screens.
        AccountHelper.logout()
        Browse.signIn(email)
        val main = Browse.mainScreen()
        MineSteps.openMineTab(main)
        MineSteps.go(main, R.id.set_income, R.id.incomeFragment)
        // The anchor's points equal the coins the fan spent: 50 + 80 = 130.
        AppHost.waitFor { main.findViewById<TextView>(R.id.income_integral).text == "130" }

        MineSteps.go(main, R.id.btn_income_detail, R.id.confirmWithdrawalFragment)
        // 130 points at 100 points a dollar give 1 dollar, counted in whole dollars only.
        WalletSteps.waitForText(main, "≈ 1$")
        assertTrue(WalletSteps.shows(main, "100 points withdraw as 1 dollar"))
        WalletSteps.tap(main, R.id.rd_pay)
        WalletSteps.type(main, R.id.et_name, "Ines")
        WalletSteps.type(main, R.id.et_receiving_account, "ines@upi")
        WalletSteps.type(main, R.id.et_confirmation_account, "ines@upi")
        // 2 dollars would need 200 points, more than the 130 held, so this amount is refused. 1
        // dollar takes 100 points and leaves 30, as checked below.
        WalletSteps.type(main, R.id.et_withdrawal_amount, "2")
        WalletSteps.tap(main, R.id.btn_commit)
        AppHost.waitFor { SignInSteps.lastToast() == "The amount is more than your balance" }
        WalletSteps.type(main, R.id.et_withdrawal_amount, "1")
        WalletSteps.tap(main, R.id.btn_commit)
        AppHost.waitFor { AppHost.destination(main) == R.id.incomeFragment }
        assertEquals("30", runBlocking { Browse.api.getUserEarn().data!!.earn_num })

        MineSteps.go(main, R.id.common_right_tv, R.id.incomeDetailFragment)
        // The detail lists the unlock income as "+ 50" and, under the Withdrawals tab, the
        // withdrawal as "- 100".
        WalletSteps.waitForText(main, "+ 50")
        WalletSteps.tap(Browse.waitForText({ main.window.decorView }, "Withdrawals"))
        WalletSteps.waitForText(main, "- 100")
    }

    @Test
    fun anAnchorSeesTheIncomeTimeAndCountOfItsCalls() {
        val bea = CallSteps.user("Bea", coins = 600)
        val ann = CallSteps.anchor("Ann")
        // Two calls, of 70 and 130 seconds. Each is placed, answered, aged on the stub server
        // clock and hung up by the caller.
        for (seconds in listOf(70L, 130L)) {
            // The call id comes from the JSON data of the callTo answer and names the call to
            // answer and hang up.
            val call = CallSteps.post(bea, "api/call/callTo", "caller_id" to bea.id, "answer_id" to ann.id)
                .getJSONObject("data").getInt("call_id")
            CallSteps.answer(ann, call)
            ApiServer.passTime(seconds * 1000)
            CallSteps.post(bea, "api/call/callHangUp", "call_id" to call, "uid" to bea.id)
        }
        val main = Browse.mainScreen()
        MineSteps.openMineTab(main)
        MineSteps.go(main, R.id.set_income, R.id.incomeFragment)
        // Each begun minute's 60 coins (2 + 3) are the anchor's withdrawable points, under video calls.
        AppHost.waitFor { main.findViewById<TextView>(R.id.income_integral).text == "300" }
        assertTrue(main.findViewById<TextView>(R.id.call_integral_income).text.endsWith("300"))
        // 200 s of talk in two calls.
        assertTrue(main.findViewById<TextView>(R.id.call_time).text.endsWith("3 min"))
        assertTrue(main.findViewById<TextView>(R.id.call_count).text.endsWith("2"))
        MineSteps.go(main, R.id.common_right_tv, R.id.incomeDetailFragment)
        WalletSteps.waitForText(main, "+ 60")
    }

    @Test
    fun aVipPaidOnAnotherDeviceIsSeenByTheOpenVipPage() {
        val vic = CallSteps.user("Vic")
        val main = Browse.mainScreen()
        MineSteps.openMineTab(main)
        MineSteps.go(main, R.id.cl_vip, R.id.VIPFragment)
        WalletSteps.waitForText(main, "1 month")
        // The app's realtime socket is open when another device of the user pays a VIP order.
        AppHost.waitFor { AppSocket.isConnect() && ApiSettings.send(vic.id, 10, null) }
        CallSteps.vip(vic)
        // The VIP page stays open while the account becomes VIP.
        AppHost.waitFor { AccountHelper.isVip() }
        MineSteps.go(main, R.id.common_back, R.id.mainFragment)
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_view_vip).text == main.getString(R.string.view_rights) }
    }

    @Test
    fun aUserBuysVipOnTheWebPayPageAndSeesTheRightsAndTheHistory() {
        Browse.signIn(Browse.email("vip.buyer"))
        val main = Browse.mainScreen()
        MineSteps.openMineTab(main)
        MineSteps.go(main, R.id.cl_vip, R.id.VIPFragment)
        WalletSteps.waitForText(main, "1 month")
        MineSteps.click(main, R.id.btn_buy)
        // The page that the buy button opens in a WebActivity is paid by posting its form outside
        // the app.
        WalletSteps.payOnPage(WalletSteps.started(main, WebActivity::class.java))

        // The order check of the screen that opened the page sees it paid: the account is VIP.
        MineSteps.go(main, R.id.common_back, R.id.mainFragment)
        AppHost.waitFor { main.findViewById<TextView>(R.id.tv_view_vip).text == main.getString(R.string.view_rights) }
        // Besides VIP, the purchase leaves the account with 100 coins.
        assertEquals(100, runBlocking { Browse.api.getUserInfo().data!!.gold_num_int })
        MineSteps.go(main, R.id.cl_vip, R.id.VIPRightFragment)
        MineSteps.go(main, R.id.btn_history, R.id.VIPHistoryFragment)
        WalletSteps.waitForText(main, "VIP 1 month")
    }

    @Test
    fun withGooglePlayAUserSubscribesToVip() {
        System.setProperty("api.audit", "1")
        // The audit flag is set for the Google Play flow, and the payer pays only the vip_1m
        // product.
        BillingClient.payer = BillingClient.Payer { sku -> sku == "vip_1m" }
        Browse.signIn(Browse.email("vip.subscriber"))
        val main = Browse.mainScreen()
        MineSteps.openMineTab(main)
        MineSteps.go(main, R.id.cl_vip, R.id.VIPFragment)
        WalletSteps.waitForText(main, "1 month")
        MineSteps.click(main, R.id.btn_buy)
        // Paid and acknowledged, the server's check makes the account VIP and the page closes.
        AppHost.waitFor { AppHost.destination(main) == R.id.mainFragment }
        assertEquals(1, runBlocking { Browse.api.getUserInfo().data!!.vip })
    }
}
