/*
 * Keeps one in-memory text log of call events and writes it to app-private files. Each public
 * event method appends one line to a shared StringBuilder, starting with an HH:mm:ss time in
 * GMT+08. Each method swallows any exception, so a logging call never throws into its caller. The
 * buffer reaches disk through logSaveLocalFromRAM, which runs only when startMatch finds more than
 * 5000 buffered characters or when destroyZego is called. All code that logs shares the single
 * object exposed as instance.
 */
package com.valsalor.live.common.storage

import com.valsalor.live.common.ext.getApplication
import com.valsalor.live.data.User
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Built only through Holder, so every caller appends to the same buffer. Nothing here orders
 * appends made from different threads, so callers that log from several threads must order those
 * calls themselves.
 */
class ZegoCallLog {

    /**
     * Holds every line logged since the last save. Only the finally block of logSaveLocalFromRAM
     * empties it, so it keeps growing until startMatch or destroyZego triggers a save.
     */
    private var logStringBuilder = StringBuilder()

    /**
     * A nested object is initialized on first use, and that first use happens when the companion
     * assigns instance.
     */
    private object Holder {
        val holder = ZegoCallLog()
    }

    /**
     * Formats epoch milliseconds as hour, minute and second in GMT+08, dropping the date. For
     * example, 0 ms gives 08:00:00. logSaveLocalFromRAM also uses this to name each log file.
     */
    fun formatTime(ms: Long): String {
        return formatterMinTime.format(Date(ms))
    }

    /**
     * Builds the prefix for every log line from the current clock, at second resolution.
     */
    fun time(): String {
        return formatterMinTime.format(Date(System.currentTimeMillis()))
    }

    fun startMatch(requestID: String?, callerID: Int?, callTime: Int?, sendTime: Int?) {

        try {
            // The size check runs before the append. With 5001 buffered characters, the buffer is
            // saved and cleared, and the new line starts a fresh buffer. With exactly 5000,
            // nothing is saved. No other append method checks the size.
            if (logStringBuilder.length > 5000) {
                logSaveLocalFromRAM()
            }
            // Null arguments are printed as the text null by the string templates. The same holds
            // for every nullable parameter logged below.
            logStringBuilder.append(
                "${time()} 开始匹配 ==> 发送  api/match/do  参数: " +
                        "request_id:$requestID " +
                        "caller_id:$callerID " +
                        "call_time:$callTime " +
                        " send_time:$sendTime" +
                        " \n"
            )
        } catch (ignored: Exception) {
        }
    }

    fun startMatchResult(code: Int?) {
        try {
            logStringBuilder.append("${time()} 开始匹配 <== 接收  api/match/do  code=>${code}" + " \n")
        } catch (ignored: Exception) {
        }
    }

    fun startGetOtherUserInfo(otherUserId: Int?) {
        try {
            logStringBuilder.append("${time()} 开始获取用户 ==> 发送 api/getOtherUserInfo 参数 other_user_id：$otherUserId" + " \n")
        } catch (ignored: Exception) {

        }
    }

    fun requestUserInfoByCall(code: Int?) {
        try {
            logStringBuilder.append("${time()} 开始获取用户 <== api/getOtherUserInfo 获取用户数据接口 code=>${code}" + " \n")
        } catch (ignored: Exception) {
        }
    }

    /**
     * otherUser must be non-null, and only its id is written to the line.
     */
    fun createMatchCallNIMRoom(signallingChannelId: String?, otherUser: User, callId: Int?) {
        try {
            logStringBuilder.append("${time()} 创建信令并加入频道:" +
                    " signallingChannelId:$signallingChannelId" +
                    " otherUserId:${otherUser.id}" +
                    " callId:$callId" +
                    " \n")
        } catch (ignored: Exception) {

        }

    }

    fun createMatchCallNIMRoomSuccess() {
        try {
            logStringBuilder.append("${time()} 创建信令并加入频道成功" + " \n")
        } catch (ignored: Exception) {
        }

    }

    fun createMatchCallNIMRoomFail(code: Int?, msg: String?) {
        try {
            logStringBuilder.append("${time()} 创建信令并加入频道失败！！！！code == $code  $msg" + " \n")
        } catch (ignored: Exception) {
        }
    }

    /**
     * toString is an ordinary String parameter logged as given. It is not the result of calling
     * toString on an object.
     */
    fun callWithInvite(
        account: String?,
        nickName: String?,
        avatar: String?,
        country: String?,
        price: Int?,
        toString: String?,
        callId: Int?
    ) {
        try {
            logStringBuilder.append("${time()} 呼叫并邀请用户 ==> account:$account " +
                    " nickName:$nickName " +
                    " avatar:$avatar " +
                    " country:$country " +
                    " price:$price " +
                    "  toString:$toString " +
                    " callId$callId" +
                    " \n")
        } catch (ignored: Exception) {
        }
    }

    fun inviteSendSuccess() {
        try {
            logStringBuilder.append("${time()} 邀请发送成功" + "\n")
        } catch (ignored: Exception) {
        }
    }

    fun inviteSendFail(code: Int?, msg: String?) {
        try {
            logStringBuilder.append("${time()} 邀请发送失败 code:$code  msg$msg" + "\n")
        } catch (ignored: Exception) {

        }
    }

    fun matchState(state: Int?) {
        try {
            logStringBuilder.append("${time()} 匹配返回状态code   state:$state \n")
        } catch (ignored: Exception) {
        }
    }

    fun startCallToOther(requestID: String, callerID: Int, answerID: Int) {
        try {
            logStringBuilder.append("${time()} 开始拨打  发送 api/call/callTo ==>> request_id:${requestID} caller_id:$callerID  answer_id:$answerID \n")
        } catch (ignored: Exception) {
        }
    }

    fun answerCall(callId: Int, uid: Int, receiveInviteTime: Int) {
        try {
            logStringBuilder.append("${time()} 开始接听  发送 api/call/callAnswer ==>> call_id:$callId uid:$uid  receive_invite_time:$receiveInviteTime \n")
        } catch (ignored: Exception) {
        }
    }

    fun answerCallResult(code: Int?) {
        try {
            logStringBuilder.append("${time()} 开始接听  发送 api/call/callAnswer ==>> code:$code \n")
        } catch (ignored: Exception) {
        }
    }

    fun callToOtherResult(code: Int?) {
        try {
            logStringBuilder.append("${time()} 开始拨打  发送 api/call/callTo <<== code$code \n")
        } catch (ignored: Exception) {
        }
    }

    fun startCallInvite(
        callId: Int?,
        uid: Int?,
        signallingChannelId: String?,
        createTime: Int?,
        createSuccessTime: Int?,
        createInviteTime: Int?,
        inviteTime: Int?,
        uid1: Int?,
        otherUid: Int?,
        starTime: Int?
    ) {

        try {
            logStringBuilder.append("${time()} 开始邀请对方  发送 api/call/callInvite ==>> callId:$callId uid:$uid  signallingChannelId:$signallingChannelId uid1:$uid1 otherUid:$otherUid\n")
        } catch (ignored: Exception) {
        }
    }

    fun callInviteCancel(fromAccountId: String) {
        try {
            logStringBuilder.append("${time()} 匹配取消  fromAccountId:$fromAccountId \n")
        } catch (ignored: Exception) {

        }
    }

    fun otherAnswer(fromAccountId: String) {
        try {
            logStringBuilder.append("${time()} 匹配对方接收  fromAccountId:$fromAccountId \n")
        } catch (ignored: Exception) {
        }
    }

    fun otherReject(fromAccountId: String?) {
        try {
            logStringBuilder.append("${time()} 对方拒绝匹配  fromAccountId:$fromAccountId \n")
        } catch (ignored: Exception) {
        }
    }

    fun zegoCreateSuccess() {
        try {
            logStringBuilder.append("${time()} zego创建成功 \n")
        } catch (ignored: Exception) {
        }
    }

    fun loginRoom(roomid: String?) {
        try {
            logStringBuilder.append("${time()} zego登录房间==> $roomid \n")
        } catch (ignored: Exception) {

        }
    }

    fun logoutZegoRoom(roomID: String) {
        try {
            logStringBuilder.append("${time()} zego退出房间==> $roomID \n")
        } catch (ignored: Exception) {
        }
    }

    fun startPlayingStream(streamID: String?) {
        try {
            logStringBuilder.append("${time()} zego 开始拉流 ==>>  streamID:${streamID} \n")
        } catch (ignored: Exception) {
        }
    }

    fun startPublishingStream(nimAccount: String) {
        try {
            logStringBuilder.append("${time()} zego 开始推流 ==>>  streamID:${nimAccount} \n")
        } catch (ignored: Exception) {

        }
    }

    fun stopPlayingStream(playStreamID: String?) {
        try {
            logStringBuilder.append("${time()} zego 停止推流 ==>>  streamID:${playStreamID} \n")
        } catch (ignored: Exception) {

        }
    }

    fun startPreview() {
        try {
            logStringBuilder.append("${time()} zego 开始视频 \n")
        } catch (ignored: Exception) {

        }
    }

    /**
     * The destroy line is appended before the save, so it ends up in the written file. This is the
     * only save point that does not depend on the buffer size.
     */
    fun destroyZego() {
        try {
            logStringBuilder.append("${time()} zego 销毁 成功 \n")
            logSaveLocalFromRAM()
        } catch (ignored: Exception) {

        }

    }

    fun hangUp(callId: Int, uid: Int) {
        try {
            logStringBuilder.append("${time()} 挂断 api/call/callHangUp ==>> call_id:$callId  uid:$uid \n")
        } catch (ignored: Exception) {
        }
    }

    fun callerCancel() {
        try {
            logStringBuilder.append("${time()} 呼叫方取消 \n")
        } catch (ignored: Exception) {
        }
    }

    fun hangUpResult(code: Int?) {
        try {
            logStringBuilder.append("${time()} 挂断 api/call/callHangUp <<== code:$code  \n")
        } catch (ignored: Exception) {

        }
    }

    fun startHeart(callId: Int, callerId: Int) {
        try {
            logStringBuilder.append("${time()} 开启心跳 callId:${callId}   callerId:$callerId \n")
        } catch (ignored: Exception) {
        }
    }


    /**
     * action is written as a raw number, and this method does not interpret it.
     */
    fun reject(action: Int) {
        try {
            logStringBuilder.append("${time()} 拒接  action==${action} \n")
        } catch (ignored: Exception) {

        }
    }

    fun rejectWithErrorCode(code: Int) {
        try {
            logStringBuilder.append("${time()} 拒接  报错错误码 code:${code}  \n")
        } catch (ignored: Exception) {
        }
    }

    fun answerWithErrorCode(code: Int) {
        try {
            logStringBuilder.append("${time()} 接听  报错错误码 code:${code}  \n")
        } catch (ignored: Exception) {
        }
    }

    fun endHeart() {
        try {
            logStringBuilder.append("${time()} 心跳结束 \n")
        } catch (ignored: Exception) {
        }
    }

    fun sendHangUpNim(action: Int) {
        try {
            logStringBuilder.append("${time()} 云信挂断信令  action==${action}\n")
        } catch (ignored: Exception) {

        }
    }

    fun closeNim() {
        try {
            logStringBuilder.append("${time()} 云信频道关闭 \n")
        } catch (ignored: Exception) {
        }
    }

    fun getInvitedByOther(userId: Int) {
        try {
            logStringBuilder.append("${time()} 收到通话邀请。邀请人id==>  ${userId}\n")
        } catch (ignored: Exception) {
        }
    }

    fun answerNim(channelId: String, accountId: String, requestId: String) {
        try {
            logStringBuilder.append("${time()} 云信 接听并加入频道  channelId:$channelId  accountId:$accountId  requestId:$requestId \n")
        } catch (ignored: Exception) {

        }
    }

    fun nimConnecting() {
        try {
            logStringBuilder.append("${time()} 云信 对方接听,状态切换成连接中状态 \n")
        } catch (ignored: Exception) {
        }
    }

    fun clearTalkStatus() {
        try {
            logStringBuilder.append("${time()} 清除通话状态 \n")
        } catch (ignored: Exception) {
        }
    }

    fun changeStatusBusy() {
        try {
            logStringBuilder.append("${time()} 通话状态设置为忙碌 \n")
        } catch (ignored: Exception) {
        }
    }

    fun zegoJoinCallBack(timeOutInt: Int) {
        try {
            logStringBuilder.append("${time()}  对方加入成功 开始计时 $timeOutInt s 后超时\n")
        } catch (ignored: Exception) {
        }
    }

    fun zegoRoomState(roomState: Int, errCode: Int) {
        try {
            logStringBuilder.append("${time()}  zego房间状态 roomState=${roomState}  errCode=${errCode} \n")
        } catch (ignored: Exception) {

        }
    }

    fun onRoomUserUpdate(roomState: Int) {
        try {
            // The legend in parentheses is fixed text. The logged value is not checked against it.
            logStringBuilder.append("${time()}  zego房间用户加入状态 onRoomUserUpdate=${roomState}  (0：加入  1：删除 -1：zego sdk 获取状态异常)\n")
        } catch (ignored: Exception) {

        }
    }

    fun onRoomStreamUpdate(streamState: Int, roomID: String?) {
        try {
            logStringBuilder.append("${time()}  zego流状态 streamState=$streamState   roomID=$roomID\n")
        } catch (ignored: Exception) {

        }
    }

    fun pullStateUpdate(state: Int?, errCode: Int) {
        try {
            logStringBuilder.append("${time()}  拉流状态 state = $state   errCode=$errCode\n")
        } catch (ignored: Exception) {

        }
    }

    fun zegoJoinCallBackErr(code: Int) {
        try {
            logStringBuilder.append("${time()} Login room fail, errorCode: =$code \n")
        } catch (ignored: Exception) {
        }
    }

    fun zegoOtherUserLeave(code: Int) {
        try {
            logStringBuilder.append("${time()} 对方离开房间 code=$code \n")
        } catch (ignored: Exception) {

        }
    }

    /**
     * Writes the whole buffer to a new file named after the current second, then clears the
     * buffer. Its callers are startMatch and destroyZego.
     */
    private fun logSaveLocalFromRAM() {

        try {
            // The path is built as the base folder, then log/, then the date folder fixed at
            // startup, then the current HH:mm:ss with .log added. For example, a save at 14:03:27
            // targets log/<TODAY>/14:03:27.log.
            val logFilePath = "$fileParentPath/log/${TODAY}/${formatTime(System.currentTimeMillis())}.log"
            val logFile = File(logFilePath)
            // If a save already happened in the same second, the method returns before writing or
            // clearing. The buffer is kept and is written by a later save that falls in a
            // different second.
            if (logFile.exists()) {
                return
            }
            // The path always contains folders, so parentFile is non-null. mkdirs creates the
            // base, log and date folders when they are missing.
            logFile.parentFile!!.mkdirs()
            logFile.createNewFile()
            var writer: FileWriter? = null
            try {
                // The file was just created empty, so the append flag makes no difference to what
                // ends up in it.
                writer = FileWriter(logFilePath, true)
                // The buffer is copied into one String for a single write. With a large buffer
                // this copy can raise an Error, which is why the handlers below also catch Error.
                writer.write(logStringBuilder.toString())
            } catch (ignored: Exception) {
            } catch (ignored: Error) {
            } finally {
                try {
                    writer?.flush()
                    writer?.close()
                } catch (ignored: Exception) {
                } finally {
                    // The clear sits in the innermost finally, so it runs even when creating the
                    // writer, writing or closing failed. In that case the buffered lines are
                    // dropped, not kept for retry.
                    logStringBuilder.clear()
                }
            }
        } catch (ignored: Exception) {
        }

    }

    companion object {

        /**
         * Reading instance initializes the companion and then Holder. The ZegoCallLog constructor
         * does not touch the companion, so this startup order cannot loop.
         */
        val instance: ZegoCallLog = Holder.holder
        /**
         * This path sits under the application's private files folder. If getApplication() gives
         * null, the template inserts the text null where the folder path would be.
         */
        private val fileParentPath: String = "${getApplication()?.filesDir?.absolutePath}/yaha_log"
        fun getFileParentPath() = fileParentPath
        /**
         * This formatter builds the dated folder name. Like the time formatter below, it is pinned
         * to GMT+08 regardless of the device's own zone.
         */
        private val formatter = SimpleDateFormat("yyyy-MM-dd").apply {
            this.timeZone = TimeZone.getTimeZone("GMT+08")
        }
        /**
         * This formatter is shared by every log line and every file name, so all of them use
         * GMT+08 hours.
         */
        private val formatterMinTime = SimpleDateFormat("HH:mm:ss").apply {
            this.timeZone = TimeZone.getTimeZone("GMT+08")
        }
        /**
         * TODAY is computed once when the companion is initialized. Every file this process writes
         * therefore lands in the same date folder, even after midnight GMT+08 has passed.
         */
        private val TODAY = formatter.format(Date(System.currentTimeMillis()))

    }

}
