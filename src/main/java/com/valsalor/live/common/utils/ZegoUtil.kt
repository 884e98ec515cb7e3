/*
 * Wraps a single shared ZegoExpressEngine for live rooms: it creates the engine once, keeps the
 * room and stream IDs it was last given, and forwards publish, play, messaging and media-player
 * calls to whichever engine exists, doing nothing when none does. The intended order is init,
 * loginRoom, then start publishing or playing, then logoutRoom, and finally destroyEngine. init
 * records an owner tag, and destroyZegoExpressEngine checks that tag before destroying. It also
 * provides helpers that copy an assets tree to disk and delete a directory tree.
 */
package com.valsalor.live.common.utils

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

import java.io.File
import java.io.FileOutputStream

/**
 * roomID and mStreamID hold the values from the most recent calls, and both logoutRoom variants
 * and sendCustomCommand read them.
 */
object ZegoUtil {
    private var appid: Long = 0
    private var AppSign: String?
    private var isUsedBy = ""

    var roomID = ""
    var mStreamID = ""


    init {
         // The manifest value must parse as a Long; otherwise toLong throws and the object cannot
         // initialize.
         appid = MetaDataUtils.getMetaDataInApp("zegoAppId").toLong()
         AppSign = MetaDataUtils.getMetaDataInApp("zegoAppSign")
    }

    fun init(usedBy: String, izego: IZegoEventHandler? = null) {
        // Only the first caller's tag is kept. For example, after init("A") and then init("B"),
        // isUsedBy stays "A".
        if (isUsedBy.length == 0) {
            isUsedBy = usedBy;
        }
        //名称含 dev 或 test 时使用测试环境
        val debugger = "Tika".contains("dev") || "Tika".contains("test")
        // The engine is created only once, so setAECMode runs only then. Later calls only replace
        // the event handler.
        if (ZegoExpressEngine.getEngine() == null) {
            ZegoExpressEngine.createEngine(appid, AppSign, debugger,
                ZegoScenario.GENERAL, Utils.getApp(), izego
            )
            setAECMode()
            LogUtils.i("zego 创建成功")
        }else{
            setEventHandler(izego)
        }
    }

    fun setMuteSpeaker(isMute:Boolean){
        getZegoExpressEngine()?.muteSpeaker(isMute)
    }

    fun getZegoExpressEngine(): ZegoExpressEngine? {
        return ZegoExpressEngine.getEngine();
    }

    /**
     * When an owner is recorded, only that tag destroys the engine and clears ownership. After
     * init("A"), destroy("B") does nothing and destroy("A") destroys. With no owner recorded, any
     * tag destroys.
     */
    fun destroyZegoExpressEngine(destroyBy: String) {
        if (isUsedBy.length > 0) {
            if (isUsedBy == destroyBy) {
                ZegoExpressEngine.destroyEngine {
                    LogUtils.i("zego 销毁成功")
                    isUsedBy = ""
                }
            }
        } else {
            ZegoExpressEngine.destroyEngine {
                LogUtils.i("zego 销毁成功")
            }
        }
    }

    private fun setEventHandler(izego: IZegoEventHandler?) {
        // The old handler is cleared before the new one is set. A null izego leaves the engine
        // with no handler.
        getZegoExpressEngine()?.setEventHandler(null)//清空
        getZegoExpressEngine()?.setEventHandler(izego)
    }

    //音量监听
    fun startSoundLevelMonitor() {
        // The 1000 ms interval sets how often sound-level callbacks reach the event handler.
        getZegoExpressEngine()?.startSoundLevelMonitor(1000)
    }

    fun stopSoundLevelMonitor() {
        getZegoExpressEngine()?.stopSoundLevelMonitor();
    }

    fun loginRoom(roomid: String, uid: String) {
        // roomID is stored even when no engine exists, so a later logoutRoom() will still run its
        // teardown.
        roomID = roomid//记录当前房间号
        val roomId = roomid
        var zegoUser = ZegoUser(uid)
        if (getZegoExpressEngine() != null) {
            val roomConfig = ZegoRoomConfig()
            // This enables user join and leave notifications through the event handler.
            roomConfig.isUserStatusNotify = true
            getZegoExpressEngine()?.loginRoom(roomId, zegoUser, roomConfig)
        }

    }

    fun enableCamera(isCamera: Boolean): Unit? {
        return getZegoExpressEngine()?.enableCamera(isCamera)
    }

    fun setAECMode() {
        //声学回声消除
        getZegoExpressEngine()?.setAECMode(ZegoAECMode.AGGRESSIVE);
        //噪声抑制
        getZegoExpressEngine()?.setANSMode(ZegoANSMode.MEDIUM);
        //启用AEC
        getZegoExpressEngine()?.enableAEC(true);
        //启用AGC
        getZegoExpressEngine()?.enableAGC(true);
        //启用ANS
        getZegoExpressEngine()?.enableANS(true);
        //开启流量控制，自适应帧率
        getZegoExpressEngine()?.enableTrafficControl(
            true,
            ZegoTrafficControlProperty.ADAPTIVE_FPS.value()
        );
    }

    fun startPublishingStream(streamID: String) {
        // Publishing and playing share mStreamID, so the last call wins. logoutRoom() stops
        // playing only that stream.
        mStreamID = streamID
        getZegoExpressEngine()?.startPublishingStream(streamID)
    }

    fun stopPublishingStream() {
        getZegoExpressEngine()?.stopPublishingStream()
    }

    fun startPlayingStream(streamID: String) {
        mStreamID = streamID
        getZegoExpressEngine()?.startPlayingStream(streamID, null)
    }

    fun startPlayingStream(streamID: String, zego: ZegoCanvas) {
        mStreamID = streamID
        getZegoExpressEngine()?.startPlayingStream(streamID, zego)
    }

    fun stopPlayingStream(streamID: String) {
        getZegoExpressEngine()?.stopPlayingStream(streamID)
    }

    fun sendCustomCommand(
        string: String,
        mutableList: ArrayList<ZegoUser>,
        listener: IZegoIMSendCustomCommandCallback? = null
    ) {
        // This targets the room from the last loginRoom. After logoutRoom() resets roomID, the
        // room ID is empty.
        getZegoExpressEngine()?.sendCustomCommand(roomID, string, mutableList, listener)
    }

    fun getMediaPlayer(): ZegoMediaPlayer? {
        // Each call creates a new player, which should later be passed to clearMediaPlayer.
        return getZegoExpressEngine()?.createMediaPlayer()
    }

    fun clearMediaPlayer(mediaPlayer: ZegoMediaPlayer): Unit? {
        return getZegoExpressEngine()?.destroyMediaPlayer(mediaPlayer);
    }

    fun logoutRoom() {
        Log.e("nino", "退出房间" + roomID)
        // The empty check plus the reset at the end make repeat calls harmless. This variant also
        // stops the preview.
        if (roomID.length > 0) {
            stopSoundLevelMonitor()
            stopPublishingStream()
            stopPlayingStream(mStreamID)
            getZegoExpressEngine()?.stopPreview()
            getZegoExpressEngine()?.logoutRoom(roomID)
            getZegoExpressEngine()?.setEventHandler(null)
            roomID = ""
        }
    }

    /**
     * A call with no arguments resolves to the no-argument overload above, so this version runs
     * only when an argument is given. It leaves roomID and mStreamID unchanged.
     */
    fun logoutRoom(streamID: String = "", roomid: String = "") {
        stopSoundLevelMonitor()
        stopPublishingStream()
        stopPlayingStream(streamID)
        getZegoExpressEngine()?.logoutRoom(roomid)
        getZegoExpressEngine()?.setEventHandler(null)
    }

    fun copyFileFromAssets(context: Context, assetsFilePath: String, targetFileFullPath: String) {
        try {
            var assetsPath = assetsFilePath
            // A trailing separator is trimmed, so "models/" becomes "models" before listing.
            if (assetsFilePath.endsWith(File.separator)) {
                assetsPath = assetsFilePath.substring(0, assetsFilePath.length - 1)
            }
            val fileList = context.assets.list(assetsPath)
            // A non-empty listing is treated as a directory and copied recursively. An empty
            // listing is opened as a single file. Failures are only logged, so a partial copy can
            // remain.
            if (fileList!!.isNotEmpty()) {
                File(targetFileFullPath).mkdirs();
                for (file in fileList) {
                    copyFileFromAssets(
                        context,
                        assetsPath + File.separator + file,
                        targetFileFullPath + File.separator + file
                    )
                }
            } else {
                val fullFile = File(targetFileFullPath);
                fullFile.parentFile.mkdirs();
                context.assets.open(assetsPath).use { ins ->
                FileOutputStream(fullFile).use { fos ->
                val buffer = ByteArray(1024)
                var byteCount = 0
                //循环从输入流读取 buffer字节
                while (ins.read(buffer).also { byteCount = it } != -1) {
                    //将读取的输入流写入到输出流
                    fos.write(buffer, 0, byteCount)
                }
                //刷新缓冲区
                fos.flush()
                }
                }
            }
        } catch (e: Exception) {
            Log.d("Tag", "copyFileFromAssets IOException-" + e.message);
        }

    }

    //删除文件夹
    fun deleteDir(dir: File): Boolean {
        // Children are deleted depth-first, and the walk stops at the first failure and returns
        // false.
        if (dir.isDirectory) {
            val children = dir.list();
            for ((i, _) in children.withIndex()) {
                val success = deleteDir(File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Once its children are gone, the directory itself, or a plain file, is removed.
        return dir.delete();
    }
}
