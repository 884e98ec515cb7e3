/*
 * Sets up attribution tracking with the Adjust SDK and reports a few fixed events. init does its
 * work only in the main process. It initialises storage, builds the config, starts the SDK,
 * reports activation and caches advertising ids in shared preferences. It then registers lifecycle
 * callbacks that forward resume and pause to Adjust and keep a started-activity count in
 * AppFrontBackHelper for foreground and background notifications. isOnLineEnv is also read by
 * YahFBTrack to choose between logging and sending, and trackName holds the latest attribution
 * tracker name for other code to read.
 */
package com.valsalor.live.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.valsalor.live.App
import com.valsalor.live.common.ext.isMainProcess
import com.valsalor.live.common.storage.StorageManager
import com.valsalor.live.common.utils.AppFrontBackHelper

object YahAdjustTrack {

    /**
     * 当前是否线上环境
     */
    var isOnLineEnv: Boolean = "Tika".let { !it.contains("dev") && !it.contains("test") }
    /**
     * Empty until the attribution listener reports a non-null tracker name, after which it keeps
     * the last non-null value.
     */
    var trackName = ""



    fun init(context: App) {
        val mainProcess = context.isMainProcess()
        // Secondary processes return before any storage, SDK or callback setup, so all of it
        // happens once per app in the main process.
        if (!mainProcess) {
            return
        }
        //初始化存储
        StorageManager.initStorage(context)
         val adjustConfig =
            AdjustConfig(context, MetaDataUtils.getMetaDataInApp("adjustToken"), if (isOnLineEnv) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX)

        adjustConfig.setLogLevel(LogLevel.WARN)
        adjustConfig.setOnAttributionChangedListener { attribution: AdjustAttribution? ->
            Log.e("adjustConfig","初始化："+attribution.toString())
            // A null tracker name leaves trackName unchanged rather than clearing it.
            if (attribution!!.trackerName != null) {
                trackName = attribution.trackerName
            }
        }

        // 初始化SDK
        Adjust.onCreate(adjustConfig)
        //激活事件上报
        activeEvent()

        // Each id is stored only when non-empty, so an empty result never overwrites a value saved
        // on an earlier launch; adid is read from the SDK inside this callback, not from its
        // argument.
        Adjust.getGoogleAdId(context){  ada ->
            if (!ada.isNullOrEmpty()){
                SPUtils.getInstance().put("gps_adid",ada)
            }
            if (!Adjust.getAdid().isNullOrEmpty()){
                SPUtils.getInstance().put("adid",Adjust.getAdid())
            }
        }





        //监听前后台切换
        context.registerActivityLifecycleCallbacks(object: Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // activityStartCount counts started activities across the app, so a change from 0
                // to 1 means the app came to the foreground.
                AppFrontBackHelper.activityStartCount++
                if (AppFrontBackHelper.activityStartCount == 1) {
                    //回到前台
                    AppFrontBackHelper.mOnAppStatusListener?.onFront()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Adjust session tracking depends on these resume and pause calls arriving from
                // every activity.
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
                // Reaching 0 means no activity is started, so the background listener fires; the
                // count relies on each start being paired with a stop.
                AppFrontBackHelper.activityStartCount--
                if (AppFrontBackHelper.activityStartCount == 0) {
                    //退到后台
                    AppFrontBackHelper.mOnAppStatusListener?.onBack()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }


        })




    }

    /**
     * 应用激活上报 ug7zgv
     */
     private fun activeEvent(){
        // Exceptions are swallowed so a tracking failure never reaches the caller; each event
        // method below follows the same pattern and sends only its fixed token with no parameters
        // or revenue.
        try {
            val adjustEvent = AdjustEvent("ug7zgv")
            Adjust.trackEvent(adjustEvent)
        }catch (e:Exception){

        }

    }

    /**
     * 首页上报  1dnmj3
     */
     fun homeEvent(){
        try {
            val adjustEvent = AdjustEvent("1dnmj3")
            Adjust.trackEvent(adjustEvent)
        }catch (e:Exception){

        }

    }


    /**
     * 注册事件 gmy7x3
     */
     fun registerEvent(){
        try {
            val adjustEvent = AdjustEvent("gmy7x3")
            Adjust.trackEvent(adjustEvent)
        }catch (e:Exception){

        }

    }


    /**
     * 优惠事件 kz7v6m
     */
     fun discountEvent(){
        try {
            val adjustEvent = AdjustEvent("kz7v6m")
            Adjust.trackEvent(adjustEvent)
        }catch (e:Exception){

        }

    }

}
