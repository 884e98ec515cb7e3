/*
 * Fetches app settings, route actions, quick-pay goods and pay URLs through mService inside apiDSL
 * blocks, and publishes each result to observers as read-only LiveData. The purchase path runs
 * subPaiPai, then submitPayOrder, then GooglePayHelper, then checkGooglePayOrder. submitPayOrder
 * creates a server order and hands it to GooglePayHelper.connect, whose completion callback
 * verifies the purchase through checkGooglePayOrder. The priceDollar field carries the price
 * between these calls, so checkGooglePayOrder reports the price from the most recent
 * submitPayOrder.
 */
package com.valsalor.live.common.scheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.Configs
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.GoodItem
import com.valsalor.live.data.GoodOrderInfo
import com.valsalor.live.data.PaiPaiPayUrlData
import com.valsalor.live.data.SettingConfig
import com.valsalor.live.pay.GooglePayHelper
import com.valsalor.live.track.YahFBTrack

/**
 * Each private MutableLiveData is written only inside this class and exposed through a LiveData
 * getter, so observers can read it but not set it.
 */
class SchemeActionViewModel : BaseStateViewModel() {

    private val _charge = MutableLiveData<Boolean>()
    val charge: LiveData<Boolean>
        get() = _charge

    private val _settingConfigData = MutableLiveData<SettingConfig>()
    val settingConfigData: LiveData<SettingConfig>
        get() = _settingConfigData

    private val _routeAction = MutableLiveData<List<ActionData>>()
    val routeAction: LiveData<List<ActionData>>
        get() = _routeAction

    private val _paipaiLiveData = MutableLiveData<PaiPaiPayUrlData>()
    val paipaiLiveData: LiveData<PaiPaiPayUrlData>
        get() = _paipaiLiveData

    private val _goodsListData = MutableLiveData<List<GoodItem>>()
    val goodsListData: LiveData<List<GoodItem>>
        get() = _goodsListData


    fun requestFeedBackSetting() {
        apiDSL<CommonResponse<SettingConfig>> {
            onRequest {
                mService.getSettingConfig()
            }
            onResponse {
                // When the response fails, the server message is shown as a short toast and the
                // LiveData keeps its previous value.
                if (it.isSuccess) {
                    _settingConfigData.value = it.data!!
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onError {
                true
            }

        }
    }

    fun requestActionRoute() {
        apiDSL<CommonResponse<List<ActionData>>> {
            onRequest {
                mService.appActionRoute()
            }
            onResponse {
                if (it.isSuccess) {
                    _routeAction.value = it.data!!
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            onError {
                true
            }

        }
    }

    /**
     * Runs from the GooglePayHelper completion callback with the purchase token, product and order
     * ids. On success it sends the purchase for tracking and posts true to charge.
     */
    fun checkGooglePayOrder(token: String, product_id: String, order_id: String, skuDetails: SkuDetails? ) {
        apiDSL<EmptyResponse> {
            onRequest {
                mService.checkGooglePayOrder(token, product_id, order_id)
            }
            onResponse {
                if (it.isSuccess) {
                    // priceDollar holds the price stored by the latest submitPayOrder call, not a
                    // value taken from this purchase.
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
     * This field is shared state. Calling submitPayOrder again before verification finishes
     * overwrites it, so the later price is the one tracked.
     */
    var priceDollar: String? = ""
    fun submitPayOrder(goods_id: Int,pay_platform:Int = 1,price: String?) {
        // The price is stored before the request so that checkGooglePayOrder can read it once the
        // purchase completes.
        priceDollar = price
        apiDSL<CommonResponse<GoodOrderInfo>> {
            onRequest {
                mService.submitPayOrder(goods_id,pay_platform)
            }
            onResponse {
                if (it.isSuccess) {
                    val data = it.data
                    // If a successful response has no data, the block ends with no toast and no
                    // change to apiLoading.
                    data ?: return@onResponse
                    // The loading listener forwards the helper's loading state into apiLoading.
                    // The trailing lambda links the purchase result to server verification.
                    GooglePayHelper.getInstance().connect(
                        data,
                        onPurchasesLoadingListener = {
                            apiLoading.postValue(it)
                        }, price
                    ) { token, product_id, order_id, skuDetails ->
                        checkGooglePayOrder(token, product_id, order_id, skuDetails)
                    }
                } else {
                    // Loading is cleared here because a failed order never reaches
                    // GooglePayHelper.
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

    /**
     * The Double is turned into text for priceDollar. For example, 4.99 becomes "4.99", and a null
     * price becomes the text "null".
     */
    fun submitPayOrder(goods_id: Int, pay_platform: Int = 1, price: Double?) {
        submitPayOrder(goods_id,pay_platform,price.toString())
    }

    /**
     * When Configs.auditSwitch is 1, the purchase goes through the Google flow with pay_platform
     * 0. Otherwise a pay URL of type 3 is requested.
     */
    fun subPaiPai(goods_id: Int,needErrorToast: Boolean = false,price: String? = null) {
        //type 3=拍拍支付
        if (Configs.auditSwitch == 1) {
            //走google支付
            submitPayOrder(goods_id,pay_platform = 0,price)
            // Returning here prevents the pay URL request from also being sent.
            return
        }
        apiDSL<CommonResponse<PaiPaiPayUrlData>> {
            onRequest {
                mService.requestPaipai(3, goods_id)
            }
            onResponse {
                // Data is published only when the response succeeds and its data is non-null. In
                // every other case the server message is shown instead.
                if (it.isSuccess && it.data != null) {
                    _paipaiLiveData.value = it.data!!
                } else {
                    ToastUtils.showShort(it.msg)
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
                // Failed responses leave the list unchanged and show no toast.
                if (it.isSuccess) {
                    _goodsListData.postValue(it.data!!)
                }
            }
        }
    }
}
