/*
 * Runs Google Play purchases as a single shared helper that handles one order at a time. After
 * initGooglePlay sets up the billing client, connect (one-time item) or connectVIP (subscription)
 * stores the order, kind and callbacks in fields. It then looks up the product on a background
 * coroutine and opens the Play purchase screen on the main thread. Play reports the result to
 * onPurchasesUpdated, which passes each purchase to handlePurchase; that step consumes one-time
 * items or acknowledges subscriptions, then calls the success listener. The loading listener gets
 * false when setup, query, launch, consume or acknowledge fails or the user cancels. Each new
 * connect call replaces the stored order and listeners, so handlePurchase acts on whichever order
 * was stored last.
 */
package com.valsalor.live.pay

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.data.GoodOrderInfo
import com.valsalor.live.data.VIPGoodOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Play sends purchase results to onPurchasesUpdated because initGooglePlay registers this instance
 * with setListener(this).
 */
class GooglePayHelper private constructor() : PurchasesUpdatedListener {
    companion object {
        @Volatile
        private var instance: GooglePayHelper? = null

        fun getInstance(): GooglePayHelper {
            // Double-checked locking: @Volatile makes a finished instance visible to other
            // threads, and the second null check inside synchronized stops two threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: GooglePayHelper().also { instance = it }
            }
        }

    }

    private lateinit var billingClient: BillingClient
    /**
     * Set true only when setup returns OK and reset on disconnect; both connect methods refuse to
     * start a purchase while it is false.
     */
    private var isBillingSuccess = false

    /**
     * Cleared and refilled on every successful product query; handlePurchase searches it to attach
     * price details to the success callback.
     */
    private val payDetailsResult = mutableListOf<SkuDetails>()

    private var onPurchasesLoadingListener: ((Boolean) -> Unit)? = null
    private var paySuccessListener: ((outTradeNo: String, productId: String, orderNo: String, price: SkuDetails?) -> Unit)? =
        null

    private lateinit var orderInfo: GoodOrderInfo
    private lateinit var vipOrderInfo: VIPGoodOrderInfo
    /**
     * Chooses between vipOrderInfo/SUBS and orderInfo/INAPP in the query, billing flow and
     * purchase handling; each connect call overwrites it.
     */
    private var curOrderIsSubs = false

    private var price: String? = ""

    private val billingClientStateListener = object : BillingClientStateListener {
        // No listener is called here, so a waiting screen keeps loading; the next connect call
        // reconnects.
        override fun onBillingServiceDisconnected() {
            isBillingSuccess = false
            Log.e("nino", "google 链接失败")
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                isBillingSuccess = true
            } else {
                // A failed setup stops the caller's loading indicator.
                onPurchasesLoadingListener?.invoke(false)
            }
        }
    }


    private fun startConnectionGoogle() {
        billingClient.startConnection(billingClientStateListener)
    }

    fun initGooglePlay() {
        //初始化 google play服务
        billingClient =
            BillingClient.newBuilder(Utils.getApp())
                .enablePendingPurchases()
                .setListener(this).build()

        startConnectionGoogle()
    }

    /**
     * 开通vip
     */
    fun connectVIP(
        onPurchasesLoadingListener: ((Boolean) -> Unit)? = null,
        orderInfo: VIPGoodOrderInfo,
        price: String?,
        paySuccessListener: (String, String, String, SkuDetails?) -> Unit
    ) {
        this.price = price
        this.onPurchasesLoadingListener = onPurchasesLoadingListener
        curOrderIsSubs = true
        vipOrderInfo = orderInfo
        this.paySuccessListener = paySuccessListener
        // When not connected, this only starts a reconnect and shows a toast; the purchase does
        // not continue, and the user has to try again once setup succeeds.
        if (!isBillingSuccess) {
            startConnectionGoogle()
            ToastUtils.showShort("disconnected google server !")
            return
        }

        GlobalScope.launch {
            // Passing true makes the query use the subscription type and vipOrderInfo.product_id.
            getSkuDetails(curOrderIsSubs)
        }

    }

    fun connect(
        orderInfo: GoodOrderInfo,
        onPurchasesLoadingListener: ((Boolean) -> Unit)? = null,
        price: String?,
        paySuccessListener: (String, String, String, SkuDetails?) -> Unit
    ) {
        this.price = price
        this.onPurchasesLoadingListener = onPurchasesLoadingListener
        curOrderIsSubs = false
        this.orderInfo = orderInfo
        this.paySuccessListener = paySuccessListener
        if (!isBillingSuccess) {
            startConnectionGoogle()
            ToastUtils.showShort("disconnected google server!")
            return
        }

        GlobalScope.launch {
            // The default false queries an in-app item using orderInfo.product_id.
            getSkuDetails()
        }
    }

    private suspend fun getSkuDetails(isSubs: Boolean = false) {
        //查询商品信息
        try {
            val skuList = mutableListOf<String>()
            if (isSubs) {
                skuList.add(vipOrderInfo.product_id)
            } else {
                skuList.add(orderInfo.product_id)
            }

            val params = SkuDetailsParams.newBuilder()
            if (isSubs) params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS) else params.setSkusList(
                skuList
            ).setType(BillingClient.SkuType.INAPP)

            // The suspending querySkuDetails extension runs on the IO dispatcher, so the calling
            // coroutine waits without blocking the main thread.
            val skuDetailsResult = withContext(Dispatchers.IO) {
                billingClient.querySkuDetails(params.build())
            }
            // An OK response with a null or empty list counts as failure, because there is no
            // product to launch.
            if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && !skuDetailsResult.skuDetailsList.isNullOrEmpty()
            ) {
                //商品信息
                payDetailsResult.clear()
                skuDetailsResult.skuDetailsList?.let { payDetailsResult.addAll(it) }
                // Only the first detail is launched, and on the main thread, since the flow opens
                // over the top activity.
                withContext(Dispatchers.Main) { googlePay(
                    skuDetailsResult.skuDetailsList!![0]
                ) }
            } else {
                onPurchasesLoadingListener?.invoke(false)
            }

        } catch (e: Exception) {
            // 异常的时候也要回调一下 让界面转圈停止
            onPurchasesLoadingListener?.invoke(false)
        }
    }

    /**
     * Attaches the stored order number as the account id so the Play purchase can be linked to
     * that order.
     */
    private fun googlePay(skuDetail: SkuDetails) {
        if (billingClient.isReady) {
            val flowParams =
                BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetail)
                    .setObfuscatedAccountId(if (curOrderIsSubs) vipOrderInfo.order_num else orderInfo.order_num)
                    .build()

            val result = billingClient.launchBillingFlow(ActivityUtils.getTopActivity(), flowParams)
            result.run {
                // Only a non-OK launch is reported here; a successful launch is resolved later
                // through onPurchasesUpdated.
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    onPurchasesLoadingListener?.invoke(false)
                    ToastUtils.showShort("$responseCode:Current region does not support Google payments")
                }
            }
        } else {
            onPurchasesLoadingListener?.invoke(false)
            ToastUtils.showShort("Current region does not support Google payments")
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Loading is reported true once, and then each purchase is handled in its own coroutine,
        // so several purchases can be processed at the same time.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && !purchases.isNullOrEmpty()
        ) {
            //支付成功 逐个处理购买
            onPurchasesLoadingListener?.invoke(true)
            for (purchase in purchases) {
                GlobalScope.launch { handlePurchase(purchase) }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogUtils.d("User cancel")
            onPurchasesLoadingListener?.invoke(false)
        } else if (purchases == null) {
            onPurchasesLoadingListener?.invoke(false)
        }
    }

    private suspend fun handlePurchase(purchase: Purchase) {

        //查询店铺货物的最终钱数
        var details: SkuDetails? = null
        // Keeps the last matching entry. For example, with a stored list of [a, b] and a purchase
        // of b, details is b. If nothing matches, details stays null and null is sent to the
        // listener.
        for (ele in payDetailsResult) {
            if (ele.sku == purchase.skus[0]) {
                details = ele
            }

        }

        // One-time items are consumed so the same product can be bought again; success is reported
        // only after the consume returns OK.
        if (!curOrderIsSubs) {
            //消耗掉才能再次购买
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            val consumeResult = withContext(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }
            if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                paySuccessListener?.invoke(
                    purchase.purchaseToken,
                    orderInfo.product_id,
                    orderInfo.order_num,
                    details
                )
            } else {
                onPurchasesLoadingListener?.invoke(false)
            }
        } else {
            // A subscription that is already acknowledged shows a toast and ends without calling
            // the success listener.
            if (purchase.isAcknowledged) {
                ToastUtils.showLong("已经订阅过该商品")
                onPurchasesLoadingListener?.invoke(false)
                return
            }

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            val ackPurchaseResult = withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
            }
            // acknowledgePurchase returns the BillingResult directly, whereas consumePurchase
            // wraps it, so the response code is read without a billingResult step.
            if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                paySuccessListener?.invoke(
                    purchase.purchaseToken,
                    vipOrderInfo.product_id,
                    vipOrderInfo.order_num,
                    details
                )
            } else {
                onPurchasesLoadingListener?.invoke(false)
            }
        }
    }


    fun release() {
        // The isInitialized check lets release run even if initGooglePlay never did, and
        // endConnection is only called on a ready client.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}
