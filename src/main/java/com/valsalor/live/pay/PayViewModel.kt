/*
 * Drives in-app purchases and goods lists for the pay screens through the server API and Google
 * Play billing. A purchase starts with a server order, hands that order to GooglePayHelper, and on
 * the helper's purchase callback sends the token back for server verification, after which charge
 * turns true and the sale is tracked. priceDollar is the one piece of shared mutable state: each
 * submit overwrites it and the later verification reads it for tracking. The PaiPai entry points
 * choose between that Google path and a server-supplied pay URL by Configs.auditSwitch. Results
 * reach the UI only through the LiveData fields, and server failures show a short toast.
 */
package com.valsalor.live.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.Configs
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.GoodItem
import com.valsalor.live.data.GoodOrderInfo
import com.valsalor.live.data.MatchRechargeGoodItem
import com.valsalor.live.data.PaiPaiPayUrlData
import com.valsalor.live.data.VIPGoodOrderInfo
import com.valsalor.live.track.YahFBTrack

class PayViewModel : RequestViewModel() {

    /**
     * Posted true only after a server verification or a gold exchange succeeds; nothing here ever
     * posts false.
     */
    private val _charge = MutableLiveData<Boolean>()
    val charge: LiveData<Boolean> = _charge

    /**
     * Shared by getPayGoods and getQuickPayGoods, so observers see whichever list arrived last.
     */
    private val _goodsListData = MutableLiveData<MutableList<GoodItem>>()
    val goodsListData: LiveData<MutableList<GoodItem>> = _goodsListData

    private val _matchRechargeGoodItem = MutableLiveData<MatchRechargeGoodItem>()
    val matchRechargeGoodItem: LiveData<MatchRechargeGoodItem> = _matchRechargeGoodItem

    /**
     * Price text of the latest submitted order, kept until verification so tracking can report it;
     * a second submit before the first verifies replaces it.
     */
    private var priceDollar: String? = ""

    /**
     * Hold the pay-URL data for the non-audit PaiPai paths, plain and VIP respectively.
     */
    private val _paipaiLiveData = MutableLiveData<PaiPaiPayUrlData>()
    val paipaiLiveData: LiveData<PaiPaiPayUrlData> = _paipaiLiveData

    private val _paipaiVIPLiveData = MutableLiveData<PaiPaiPayUrlData>()
    val paipaiVIPLiveData: LiveData<PaiPaiPayUrlData> = _paipaiVIPLiveData


    /**
     * Creates a VIP order on the server, then starts the Google subscription flow with it; the
     * helper's loading callback drives apiLoading, and its purchase callback sends token and
     * product id with the server's order_id for checking.
     */
    private fun submitVIPPayOrder(goods_id: Int, pay_platform: Int = 1, price: String?) {
        priceDollar = price
        apiDSL<CommonResponse<VIPGoodOrderInfo>> {
            onRequest {
                mService.submitVIPPayOrder(goods_id, pay_platform)
            }

            onResponse { it ->
                if (it.isSuccess) {
                    it.data?.let {
                        GooglePayHelper.getInstance().connectVIP({ loading ->
                            apiLoading.postValue(loading)
                        }, it, price = price) { t, s, s2, skuDetails ->
                            checkGoogleVIPPayOrder(t, s, it.order_id.toString(), skuDetails)
                        }
                    }
                } else {
                    // No billing flow starts on failure, so loading is cleared here by hand.
                    apiLoading.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { false }
            onError { false }
            onFinally { true }
        }
    }

    private fun goldExchangeVIP(goods_id: Int, pay_platform: Int = 1, price: String?) {
        priceDollar = price
        apiDSL<EmptyResponse> {
            onRequest {
                mService.postGoldExchangeVIP(goods_id, pay_platform)
            }
            onResponse { it ->
                if (it.isSuccess) {
                    _charge.postValue(true)
                } else if (it.code == 20000) {
                    getQuickPayGoods()
                    ToastUtils.showShort(it.msg)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    /**
     * Verifies a subscription purchase; on success it marks charge and reports the subscription
     * with the price saved at submit time.
     */
    private fun checkGoogleVIPPayOrder(
        token: String,
        product_id: String,
        order_id: String,
        skuDetails: SkuDetails?
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.checkGoogleVIPPayOrder(token, product_id, order_id)
            }
            onResponse {
                if (it.isSuccess) {
                    _charge.postValue(true)
                    YahFBTrack.subsSkuTrack(skuDetails, priceDollar)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { true }
            onError { false }
            onFinally { false }
        }
    }


    /**
     * Verifies a one-time purchase with the token, product id and order id handed over by
     * GooglePayHelper.connect.
     */
    private fun checkGooglePayOrder(
        token: String,
        product_id: String,
        order_id: String,
        skuDetails: SkuDetails?
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.checkGooglePayOrder(token, product_id, order_id)
            }
            onResponse {
                if (it.isSuccess) {
                    YahFBTrack.inappSkuTrack(skuDetails, priceDollar)
                    _charge.postValue(true)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { true }
            onError { false }
            onFinally { false }
        }
    }

    /**
     * Kotlin's toString on a null Double yields the text "null", so a null price reaches
     * priceDollar as "null", while 9.99 becomes "9.99".
     */
    fun submitPayOrder(goods_id: Int, pay_platform: Int = 1, price: Double?) {
        submitPayOrder(goods_id, pay_platform, price.toString())
    }

    fun subPaiPai(goods_id: Int, price: String? = null) {
        // A value of 1 routes to the Google Play order; any other value asks the server for a
        // PaiPai pay URL, passing the fixed value 3.
        if (Configs.auditSwitch == 1) {
            submitPayOrder(goods_id, price = price)
        } else {
            apiDSL<CommonResponse<PaiPaiPayUrlData>> {
                onRequest {
                    mService.requestPaipai(3, goods_id)
                }
                onResponse {
                    if (it.isSuccess) {
                        // Data is asserted non-null, so a success without data throws here instead
                        // of toasting; the URL is published with setValue, which LiveData allows
                        // only on the main thread.
                        it.data!!.let { url ->
                            _paipaiLiveData.value = url
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
            }
        }
    }

    fun subPaiPaiVIP(goods_id: Int, price: String? = null) {
        if (Configs.auditSwitch == 1) {
            submitVIPPayOrder(goods_id, price = price)
        } else {
            apiDSL<CommonResponse<PaiPaiPayUrlData>> {
                onRequest {
                    mService.requestPaipayVIP(3, goods_id)
                }
                onResponse {
                    // Unlike subPaiPai, a success without data falls through to the toast branch.
                    if (it.isSuccess && it.data != null) {
                        it.data?.let { url ->
                            _paipaiVIPLiveData.value = url
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
            }
        }
    }

    /**
     * Creates a normal order and starts the Google in-app flow; the callback's four values go
     * straight to checkGooglePayOrder.
     */
    fun submitPayOrder(goods_id: Int, pay_platform: Int = 1, price: String?) {
        priceDollar = price
        apiDSL<CommonResponse<GoodOrderInfo>> {
            onRequest {
                mService.submitPayOrder(goods_id, pay_platform)
            }

            onResponse { it ->
                if (it.isSuccess) {
                    it.data?.let {
                        GooglePayHelper.getInstance().connect(it, { loading ->
                            apiLoading.postValue(loading)
                        }, price = price) { t, s, s2, skuDetails ->
                            checkGooglePayOrder(t,s,s2,skuDetails)
                        }
                    }
                } else {
                    apiLoading.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart { false }
            onError { false }
            onFinally { true }
        }
    }

    /**
     * Loads the full goods list; a failed response is ignored and the previous list stays.
     */
    fun getPayGoods() {
        apiDSL<CommonResponse<List<GoodItem>>> {
            onRequest {
                mService.getGoodsList()
            }
            onResponse {
                if (it.isSuccess) {
                    _goodsListData.postValue(it.data!!.toMutableList())
                }
            }
        }
    }

    /**
     * Loads the quick-pay list into the same LiveData, also called after a 20000 gold-exchange
     * reply.
     */
    fun getQuickPayGoods() {
        apiDSL<CommonResponse<List<GoodItem>>> {
            onRequest {
                mService.getQuickPayGoods()
            }
            onResponse {
                if (it.isSuccess) {
                    _goodsListData.postValue(it.data!!.toMutableList())
                }
            }
        }
    }

    fun requestMatchQuicklyGoods() {
        apiDSL<CommonResponse<MatchRechargeGoodItem>> {
            onRequest {
                mService.requestMatchRechargePayOrder()
            }
            onResponse {
                if (it.isSuccess) {
                    // Asserts data is present and uses setValue, so this must run on the main
                    // thread.
                    _matchRechargeGoodItem.value = it.data!!
                }
            }
            onFinally { false }
        }
    }

    /**
     * Adds nothing beyond the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
