/*
 * Reports subscriptions and purchases to Facebook App Events, with prices supplied as strings.
 * Each reporting method first reads YahAdjustTrack.isOnLineEnv. Outside production it only writes
 * the price to the log. In production it builds a logger for the app id from resources and sends
 * the event with a Bundle of parameters. init only logs the signing key hash.
 */
package com.valsalor.live.track

import android.app.Application
import android.os.Bundle
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.LogUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.ext.getApplication
import com.valsalor.live.common.utils.KeyHashUtil
import java.math.BigDecimal
import java.util.Currency

object YahFBTrack {

    private const val PRODUCT_ID = "productId"
    private const val DESCRIPTION = "description"

    /**
     * FB 初始化
     * @param app Application
     */
    fun init(app: Application) {
        // Any failure while computing or logging the hash is ignored so startup continues.
        try {
            KeyHashUtil.logKeyHash(app)
        }catch (e:Exception){
        }
    }

    /**
     * FB 订阅
     * @param skuDetails SkuDetails?
     * @param priceDollar String?
     */
     fun subsSkuTrack(skuDetails: SkuDetails?,priceDollar: String?){

        if (skuDetails == null){
            return
        }

        // Non-production builds log the price instead of sending, so test purchases stay out of
        // the analytics data.
        if (!YahAdjustTrack.isOnLineEnv){
            LogUtils.e("价格:"+priceDollar+"  单位:"+Currency.getInstance("USD"))
        }else{
            if (priceDollar == null){
                return
            }
            // A new logger is built on every call; getApplication() must return non-null or the !!
            // throws.
            val logger = AppEventsLogger.newLogger(getApplication()!!,getApplication()?.getString(R.string.facebook_app_id))

            val fbParameters = Bundle()
            fbParameters.putString(PRODUCT_ID, skuDetails.sku)
            fbParameters.putString(DESCRIPTION, skuDetails.description)
            fbParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")

            // priceDollar must parse as a plain number: "4.99" becomes 4.99, while text with a
            // currency symbol throws NumberFormatException; the currency parameter is always USD.
            logger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE,priceDollar.toDouble(),fbParameters )
        }
    }

    /**
     * FB 商品上报
     * @param skuDetails SkuDetails? 商品信息
     * @param priceDollar String? 最终付款 美元
     */
     fun inappSkuTrack(skuDetails: SkuDetails?,priceDollar: String?) {

        if (skuDetails == null){
            return
        }

        if (!YahAdjustTrack.isOnLineEnv){
            LogUtils.e("价格:"+priceDollar+"  单位:"+Currency.getInstance("USD")?.currencyCode)
        }else{
            if (priceDollar == null){
                return
            }
            val logger = AppEventsLogger.newLogger(getApplication()!!,getApplication()?.getString(R.string.facebook_app_id))
            val fbParameters = Bundle()
            fbParameters.putString(PRODUCT_ID, skuDetails.sku)
            fbParameters.putString(DESCRIPTION, skuDetails.description)

            // BigDecimal keeps the decimal string exact, so "4.99" is sent as 4.99 USD; the Bundle
            // carries the SKU id and description.
            logger.logPurchase(BigDecimal(priceDollar), Currency.getInstance("USD"), fbParameters)
        }
    }

    /**
     * fb交易上传
     * @param priceDollar String? 价格
     * @param currency String? 货币代码
     */
    fun inappSkuTrack(priceDollar: String?,currency: String?) {

        if (!YahAdjustTrack.isOnLineEnv){
            L.e("价格:"+BigDecimal(priceDollar)+"  单位:"+currency)
        }else if (priceDollar != null && currency != null){
            val logger = AppEventsLogger.newLogger(getApplication()!!,getApplication()?.getString(R.string.facebook_app_id))
            val fbParameters = Bundle()

            logger.logPurchase(BigDecimal(priceDollar),
                Currency.getInstance(currency), fbParameters)
        }

    }

}
