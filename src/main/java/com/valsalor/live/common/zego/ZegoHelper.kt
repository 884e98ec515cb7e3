/*
 * Manages one shared ZegoExpressEngine for calls and live rooms. initZego destroys any earlier
 * engine, creates a new one with the app id and sign read from manifest metadata, then applies
 * audio processing settings. Callers then bind an event handler, log into a room, and publish or
 * play streams; the room ID and last played stream are kept so logout, broadcast and
 * custom-command calls can reuse them. Each destroy method nulls the engine, records it in
 * ZegoCallLog and schedules a 3-second check that posts a CallErrorEvent if the SDK's destroy
 * callback has not set isDestroyed.
 */
package com.valsalor.live.common.zego

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CallErrorEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.ZegoUtil
import com.valsalor.live.talk.TalkHelper
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A lazily built singleton: the private constructor is reached only through Holder, so the
 * metadata is read on the first getInstance call.
 */
class ZegoHelper  private constructor() {
    /**
     * Null before initZego and right after any destroy method; calls here use engine?., so they do
     * nothing while it is null.
     */
    var engine: ZegoExpressEngine? = null
    /**
     * Reset to false by initZego and set to true only inside the SDK's destroy callback; read by
     * the delayed destroy check.
     */
    var isDestroyed = false
    private var zegoEnginCreateSuccess = false
    private var appid: Long = 0
    private var  AppSign: String? = null
    /**
     * Holds at most one pending destroy check, because delayCheckDestroyZegoEngine only adds one
     * when this is empty.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set by loginRoom and cleared only by the no-argument logoutZegoRoom; it is the default room
     * for broadcast and custom messages.
     */
    private var roomID = ""
    /**
     * Last stream passed to startPlayingStream; both logoutZegoRoom overloads stop it, and it is
     * never cleared.
     */
    private var mStreamID = ""


    init {
        val zegoAppId = MetaDataUtils.getMetaDataInApp("zegoAppId")
        // toLong throws if the metadata value is not a number, which makes the first getInstance
        // call fail.
        appid = zegoAppId.toLong()
        AppSign = MetaDataUtils.getMetaDataInApp("zegoAppSign")
    }

    companion object {
        @JvmStatic fun getInstance() = Holder.holder
    }

    private object Holder {
        val holder = ZegoHelper()
    }

    fun initZego(isLive:Boolean = false) {
        // Cancels a pending destroy check; otherwise that check would see isDestroyed reset to
        // false just below and report a failed destroy for the old engine.
        compositeDisposable.clear()
        isDestroyed = false
        // Any previous engine is torn down first, so only the newly created one is kept in engine.
        ZegoExpressEngine.destroyEngine(null)
        engine = ZegoExpressEngine.createEngine(
            appid,
            AppSign,
            // 渠道名包含 dev 或 test 时使用测试环境
            "Tika".contains("dev") || "Tika".contains("test"),
            //当前场景暂时定为:实时连麦,直播,多人连麦
            if (isLive) ZegoScenario.LIVE else ZegoScenario.GENERAL,
            Utils.getApp(),
            null
        )
        // Must run after engine is assigned, since setAECMode does nothing while engine is null.
        setAECMode()
    }

    fun bindZegoEventHandler(zegoHandler: IZegoEventHandler?) {
        engine?.setEventHandler(zegoHandler)
        // Creation success is logged when the handler is bound, not when createEngine returns.
        ZegoCallLog.instance.zegoCreateSuccess()
    }


    /**
     * 设置回声消除模式
     */
    private fun setAECMode() {
        engine?.let {
            engine?.setAECMode(ZegoAECMode.AGGRESSIVE)
            engine?.setANSMode(ZegoANSMode.MEDIUM)
            engine?.enableAEC(true)
            engine?.enableAGC(true)
            engine?.enableANS(true)
            engine?.enableTrafficControl(
                true,
                ZegoTrafficControlProperty.ADAPTIVE_FPS.value()
            )
        }
    }

    /**
     * 登陆房间
     * @param roomid
     * @param uid
     */
    fun loginRoom(roomid: String, uid: String) {
        roomID = roomid
        // isUserStatusNotify is turned on so the bound event handler receives user join and leave
        // updates for this room.
        engine?.loginRoom(roomid,  ZegoUser(uid), ZegoRoomConfig().apply { isUserStatusNotify = true })
        ZegoCallLog.instance.loginRoom(roomid)
        Log.e("ZegoHelper", "加入房间 $roomid")
    }


    /**
     * 退出房间
     * @param roomid
     */
    fun loginOutRoomOnly(roomid: String) {
        // Only leaves the room: streams, preview and the stored roomID are left as they are.
        engine?.logoutRoom(roomid)
        Log.e("ZegoHelper", "推出房间 $roomid")
    }

    /**
     * 退出房间
     * @param roomid
     */
    fun loginOutRoomOnlyWithCallBack(roomid: String) {
        // Same steps as loginOutRoomOnly; no callback is passed to logoutRoom.
        engine?.logoutRoom(roomid)
        Log.e("ZegoHelper", "推出房间 $roomid")
    }

    /**
     * 发送信令
     * @param message
     */
    fun sendBroadcastMessage(
        roomID: String,
        message: String?,
        izegoIMSendCallBack: IZegoIMSendBroadcastMessageCallback?
    ) {
        engine?.sendBroadcastMessage(roomID, message, izegoIMSendCallBack)
    }

    fun sendBroadcastMessage(message: String?) {
        // Uses the stored roomID, which is empty when no room has been logged into since the last
        // full logout.
        sendBroadcastMessage(roomID, message, null)
    }

    /**
     * 是否关闭扬声器
     * @param mute = true 关闭扬声器/fals 打开扬声器
     */
    fun setMuteSpeaker(mute: Boolean) {
        engine?.muteSpeaker(mute)
    }

    /**
     * 拉流暂停,不干掉引擎...
     */
    fun muteAllPlayStreamAudio(mute: Boolean) {
        engine?.muteAllPlayStreamAudio(mute)
    }

    /*
     * 退出房间
     */
    fun logoutZegoRoom() {
        // The logout is logged even when no room is stored.
        ZegoCallLog.instance.logoutZegoRoom(roomID)
        L.e("退出房间$roomID")
        // Teardown is skipped when roomID is empty, so a second call after a logout stops nothing.
        if (roomID.isNotEmpty()) {
            engine?.stopSoundLevelMonitor()
            engine?.stopPublishingStream()
            engine?.stopPlayingStream(mStreamID)
            engine?.stopPreview()
            engine?.logoutRoom(roomID)
        }
        // Cleared so later no-argument logouts and broadcasts no longer target this room.
        roomID = ""
    }


    /**
     * 退出指定房间
     * @param roomID
     */
    fun logoutZegoRoom(roomID: String?) {
        // Tears down the given room but leaves the stored roomID, so a later no-argument
        // logoutZegoRoom still runs its own teardown.
        if (!TextUtils.isEmpty(roomID)) {
            L.e("退出指定房间 ==>>$roomID")
            engine?.stopSoundLevelMonitor()
            engine?.stopPublishingStream()
            engine?.stopPlayingStream(mStreamID)
            engine?.stopPreview()
            engine?.logoutRoom(roomID)
        }
    }

    fun stopSoundLevelMonitor() {
        engine?.stopSoundLevelMonitor()
    }

    /*
    * 立即销毁zego Engine
     */
    fun destroyZegoExpressEngine() {
        L.e("destroyZegoExpressEngine 开始销毁zego 引擎")
        // destroyEngine completes asynchronously; engine is nulled at once, so calls made before
        // the callback fires already do nothing.
        ZegoExpressEngine.destroyEngine() { isDestroyed = true }
        engine = null
        //重置通话状态
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)
        ZegoCallLog.instance.destroyZego()
        delayCheckDestroyZegoEngine()
    }

    /**
     * 立即销毁zego Engine 但是不关闭通话状态
     */
    fun destroyZegoExpressEngineNotReset() {
        L.e("destroyZegoExpressEngineNotReset 开始销毁zego 引擎")
        ZegoExpressEngine.destroyEngine() { isDestroyed = true }
        engine = null
        ZegoCallLog.instance.destroyZego()
        delayCheckDestroyZegoEngine()
    }

    /*
   * 立即销毁zego Engine
    */
    fun destroyZegoExpressEngine(callBack: (() -> Unit)? = null) {
        L.e("destroyZegoExpressEngine 开始销毁zego 引擎")
        ZegoExpressEngine.destroyEngine() {
            isDestroyed = true
        }
        engine = null

        ZegoCallLog.instance.destroyZego()
        callBack?.invoke()
        delayCheckDestroyZegoEngine()
    }


    //拉流
    fun startPlayingStream(streamID: String, zego: ZegoCanvas) {
        // Remembered so logoutZegoRoom can stop this stream later.
        mStreamID = streamID
        engine?.startPlayingStream(streamID, zego)
        ZegoCallLog.instance.startPlayingStream(streamID)
    }

    /**
     * 智能
     */
    private fun copyAiModeInfoList(context: Context): ArrayList<String> {
        val externalCacheDir = context.getExternalCacheDir()
        // getExternalCacheDir returns null when external storage is unavailable, and !! then
        // throws.
        val path = externalCacheDir!!.path
        ZegoUtil.copyFileFromAssets(
            context,
            "Models/FaceDetectionModel.model",
            path + File.separator + "Models/FaceDetectionModel.model"
        )
        ZegoUtil.copyFileFromAssets(
            context,
            "Models/SegmentationModel.model",
            path + File.separator + "Models/SegmentationModel.model"
        )
        // The returned paths point at the copies and follow the same order as the copy calls.
        val aiModeInfoList = ArrayList<String>()
        aiModeInfoList.add(path + File.separator + "Models/FaceDetectionModel.model")
        aiModeInfoList.add(path + File.separator + "Models/SegmentationModel.model")

        return aiModeInfoList
    }


    /**
     * 复制资源文件到缓存目录并返回路径列表
     */
    private fun copyResourcesInfoList(context: Context): ArrayList<String> {
        val externalCacheDir = context.getExternalCacheDir()
        // Same null risk as in copyAiModeInfoList; the four bundles are copied before their paths
        // are returned.
        val path = externalCacheDir!!.path
        ZegoUtil.copyFileFromAssets(
            context,
            "Resources/FaceWhiteningResources.bundle",
            path + File.separator + "Resources/FaceWhiteningResources.bundle"
        )
        ZegoUtil.copyFileFromAssets(
            context,
            "Resources/PendantResources.bundle",
            path + File.separator + "Resources/PendantResources.bundle"
        )
        ZegoUtil.copyFileFromAssets(
            context,
            "Resources/RosyResources.bundle",
            path + File.separator + "Resources/RosyResources.bundle"
        )
        ZegoUtil.copyFileFromAssets(
            context,
            "Resources/TeethWhiteningResources.bundle",
            path + File.separator + "Resources/TeethWhiteningResources.bundle"
        )
        val mResourcesZip = ArrayList<String>()
        mResourcesZip.add(path + File.separator + "Resources/FaceWhiteningResources.bundle")
        mResourcesZip.add(path + File.separator + "Resources/PendantResources.bundle")
        mResourcesZip.add(path + File.separator + "Resources/RosyResources.bundle")
        mResourcesZip.add(path + File.separator + "Resources/TeethWhiteningResources.bundle")
        return mResourcesZip
    }


    //推流
    fun startPublishingStream(nimAccount: String) {
        // The account string passed in is used as the stream ID.
        engine?.startPublishingStream(nimAccount)
        ZegoCallLog.instance.startPublishingStream(nimAccount)
    }


    /**
     * 仅仅停止拉流(通讯通话中)
     */
    fun stopPlayingStreamOnly(playStreamID: String?) {
        // Also stops the local preview, and unlike stopPlayingStream it writes nothing to
        // ZegoCallLog.
        engine?.stopPlayingStream(playStreamID)
        engine?.stopPreview()
    }

    //停止拉流
    fun stopPlayingStream(playStreamID: String?) {
        engine?.stopPlayingStream(playStreamID)
        ZegoCallLog.instance.stopPlayingStream(playStreamID)
    }

    //开启预览
    fun startPreview(apply: ZegoCanvas) {
        ZegoCallLog.instance.startPreview()
        engine?.startPreview(apply)
    }

    //切换前后置摄像头
    fun useFrontCamera(font: Boolean) {
        engine?.useFrontCamera(font)
    }

    // 停止预览并停止推流
    fun stopZegoPreview() {
        // Stops publishing as well, so the remote side stops receiving local media, not just the
        // local view.
        engine?.stopPreview()
        engine?.stopPublishingStream()
    }

    /**
     * 发送房间自定义消息
     */
    fun sendCustomCommand(message: Any?) {
        // Sent to the stored roomID with the message's toString, or null when message is null; the
        // lambda logs the SDK's result code.
        engine?.sendCustomCommand(roomID, message?.toString(), null) { i ->
            L.e("自定义消息发送 code=$i  message=$message")
        }
    }

    /**
     * 3s后检测zego引擎是否销毁
     */
    private fun delayCheckDestroyZegoEngine() {
        // Repeated destroys within the 3 seconds share one check. Example: a destroy at t=0 and
        // another at t=1 both rely on the check firing at t=3, unless initZego clears it first.
        if (compositeDisposable.size() == 0) {
            L.e("延时检测开始")
            // This timestamp is carried into the error text so the report shows when destruction
            // began.
            val s = ZegoCallLog.instance.time()
            compositeDisposable.add(Observable.just(s)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    if(isDestroyed) {
                        L.e("zego 销毁成功")
                    } else {
                        L.e("销毁异常")
                        // Reports with code 0 when the destroy callback has not fired within 3
                        // seconds.
                        Bus.reportCallErrorEvent().post(
                            CallErrorEvent(0,"$s 开始销毁  3s后销毁zego engine 不为空")
                        )
                    }
                }
            )
        }
    }


}
