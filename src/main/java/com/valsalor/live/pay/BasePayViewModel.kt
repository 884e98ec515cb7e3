/*
 * Runs in-app purchase flows for screens built on this view model: it loads goods lists, submits
 * orders to the backend, hands VIP orders to GooglePayHelper and asks the server to verify the
 * Google Play purchase. Results reach the UI through LiveData. The submit methods store the price
 * in priceDollar before their request, and the verification methods read it later for tracking, so
 * a submission has to come before its matching check.
 */
package com.valsalor.live.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.Configs
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.GoodItem
import com.valsalor.live.data.GoodOrderInfo
import com.valsalor.live.data.MatchRechargeGoodItem
import com.valsalor.live.data.PaiPaiPayUrlData
import com.valsalor.live.data.VIPGoodOrderInfo
import com.valsalor.live.track.YahFBTrack

abstract class BasePayViewModel : BaseStateViewModel() {

    /**
     * Set only to true, after the server confirms a purchase; nothing in this class resets it.
     */
    private val _charge = MutableLiveData<Boolean>()
    val charge: LiveData<Boolean> = _charge

    private val _goodsListData = MutableLiveData<List<GoodItem>>()
    val goodsListData: LiveData<List<GoodItem>> = _goodsListData

    private val _matchRechargeGoodItem = MutableLiveData<MatchRechargeGoodItem>()
    val matchRechargeGoodItem: LiveData<MatchRechargeGoodItem> = _matchRechargeGoodItem

    /**
     * Holds the price from the most recent submission. Each submit call overwrites it, so
     * overlapping purchases share one value.
     */
    private var priceDollar: String? = ""


    fun checkGooglePayOrder(
        token: String,
        product_id: String,
        order_id: String,
        skuDetails: SkuDetails?
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.checkGooglePayOrder(
                    token = token,
                    product_id = product_id,
                    order_id = order_id
                )
            }
            onResponse {
                if (it.isSuccess) {
                    // Tracking runs before charge is posted and uses whatever price the last
                    // submission stored.
                    YahFBTrack.inappSkuTrack(skuDetails, priceDollar)
                    _charge.postValue(true)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart {
                true
            }
            onError {
                false
            }
            onFinally {
                false
            }
        }
    }


    /**
     * Only the submitVIPPayOrder callback reaches this check, and unlike checkGooglePayOrder it
     * posts charge before the subscription tracking call.
     */
    private fun checkGoogleVIPPayOrder(
        token: String,
        product_id: String,
        order_id: String,
        skuDetails: SkuDetails?
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.checkGoogleVIPPayOrder(
                    token = token,
                    product_id = product_id,
                    order_id = order_id
                )
            }
            onResponse {
                if (it.isSuccess) {
                    _charge.postValue(true)
                    YahFBTrack.subsSkuTrack(skuDetails, priceDollar)

                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart {
                true
            }
            onError {
                false
            }
            onFinally {
                false
            }
        }
    }


    fun submitVIPPayOrder(goods_id: Int, pay_platform: Int = 1, price: String?) {
        // The price is stored before the request so that checkGoogleVIPPayOrder can report it once
        // the purchase is verified.
        priceDollar = price
        apiDSL<CommonResponse<VIPGoodOrderInfo>> {
            onRequest {
                mService.submitVIPPayOrder(goods_id, pay_platform)
            }
            onResponse {
                if (it.isSuccess) {
                    // A successful response with no data starts no purchase and posts nothing.
                    it.data?.let { vipData ->
                        GooglePayHelper.getInstance().connectVIP(
                            { loading -> apiLoading.postValue(loading) },
                            vipData, price
                        ) { token, product, orderId, details ->
                            val order_id = vipData.order_id.toString()
                            // The orderId that the helper passes in is ignored; the backend's
                            // vipData.order_id, converted to text, is the value that gets
                            // verified.
                            checkGoogleVIPPayOrder(token, product, order_id, details)
                        }
                    }
                } else {
                    // On failure, loading is cleared here because GooglePayHelper, whose callback
                    // would otherwise post it, never runs.
                    apiLoading.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart {
                false
            }
            onError {
                false
            }
            onFinally {
                true
            }

        }
    }

    fun submitPayOrder(goods_id: Int, pay_platform: Int = 1, price: Double?) {
        // The conversion uses Kotlin's toString, so 4.99 becomes "4.99" and a null price becomes
        // the text "null".
        submitPayOrder(goods_id, pay_platform, price.toString())
    }

    fun submitPayOrder(goods_id: Int, pay_platform: Int = 1, price: String?) {
        priceDollar = price
        apiDSL<CommonResponse<GoodOrderInfo>> {
            onRequest {
                mService.submitPayOrder(goods_id, pay_platform)
            }
            onResponse {
                // Only the failure branch acts; a successful order response is not read here.
                if (!it.isSuccess) {
                    apiLoading.postValue(false)
                    ToastUtils.showShort(it.msg)
                }
            }
            onStart {
                false
            }
            onError {
                false
            }
            onFinally {
                true
            }

        }
    }


    fun getPayGoods() {
        apiDSL<CommonResponse<List<GoodItem>>> {
            onRequest {
                mService.getGoodsList()
            }
            onResponse {
                if (it.isSuccess) {
                    // The non-null assertion throws if a successful response carries no data,
                    // whereas getQuickPayGoods passes null through.
                    _goodsListData.postValue(it.data!!)
                }
            }
        }
    }

    fun getQuickPayGoods() {
        apiDSL<CommonResponse<List<GoodItem>>> {
            onRequest {
                mService.getQuickPayGoods()
            }
            onResponse {
                if (it.isSuccess) {
                    // Shares goodsListData with getPayGoods, so observers see whichever list
                    // arrived last.
                    _goodsListData.postValue(it.data)
                }
            }
        }
    }


    /**
     * 匹配速充
     */
    fun requestMatchQuicklyGoods() {
        apiDSL<CommonResponse<MatchRechargeGoodItem>> {
            onRequest { mService.requestMatchRechargePayOrder() }
            onResponse {
                if (it.isSuccess) {
                    // Uses value rather than postValue, and LiveData allows that only on the main
                    // thread.
                    _matchRechargeGoodItem.value = it.data!!
                }
            }
            onFinally { false }
        }
    }

    private val _paipaiLiveData = MutableLiveData<PaiPaiPayUrlData>()
    val paipaiLiveData: LiveData<PaiPaiPayUrlData> = _paipaiLiveData

    fun subPaiPai(goods_id: Int, needErrorToast: Boolean = false, price: String? = null) {
        // With auditSwitch at 1, the regular order flow with pay_platform 1 is used instead of
        // requestPaipai.
        if (Configs.auditSwitch == 1) {
            submitPayOrder(goods_id, price = price)
            return
        }
        apiDSL<CommonResponse<PaiPaiPayUrlData>> {
            onRequest { mService.requestPaipai(3, goods_id) }
            onResponse {
                // A post needs both success and non-null data; any other response shows the server
                // message.
                if (it.isSuccess && it.data != null) {
                    _paipaiLiveData.value = it.data!!
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
