/*
 * Wraps the NIM signalling service for calls: one shared instance creates, joins and closes
 * channels, sends, cancels, accepts and rejects invitations, and turns each SDK outcome into the
 * caller's success or failure lambda. initSDK registers one observer for live events and one for
 * batches delivered while the app was offline; both feed handleNIMEvent, which casts each event by
 * its type and forwards it to IncomingTalkObservable or TalkObservable. destroyNim, reached
 * through the companion destroy, clears those observables and unregisters the same two observer
 * instances, and isRegistered records which of the two ran last.
 */
package com.valsalor.netease.signalling

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSignallingSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.SignallingService
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.talk.IncomingTalkObservable
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.talk.TalkObservable

private const val SIGNALLING_TAG = "信令"

class SignalLingHelper {

    companion object {
        /**
         * Holder's field is created on first access, so every caller shares one instance.
         */
        @JvmStatic fun getInstance() = Holder.signalLingHelper
        fun destroy() {
            getInstance().destroyNim()
        }
    }

    private var isRegistered = false

    /**
     * Events whose channel status is not NORMAL, such as those for a channel that was closed, are
     * logged and never dispatched.
     */
    private val nimOnlineObserver = Observer<ChannelCommonEvent> { t ->
        if (t.channelBaseInfo.channelStatus == ChannelStatus.NORMAL) {
            handleNIMEvent(t)
        } else {
            LogUtils.dTag("信令", "频道无效了,列如被关闭了" + t.eventType)
        }

    }

    /**
     * Kept as a field so destroyNim can unregister the very instance initSDK registered.
     */
    private val nimOfflineObserver =
        Observer<ArrayList<ChannelCommonEvent>> {
            it.let { list ->
                LogUtils.dTag("信令", list + Thread.currentThread().toString())
                // 同一频道的取消邀请会抵消之前收集到的事件
                val tempList = ArrayList<ChannelCommonEvent>()
                // Collapses the batch before dispatch: a cancel-invite removes the first collected
                // event with the same channel id and is itself never dispatched. For [INVITE ch1,
                // CANCEL ch1, INVITE ch2] only INVITE ch2 reaches handleNIMEvent; a cancel with no
                // matching earlier event removes nothing.
                for (event in list) {
                    if (event.channelBaseInfo.channelStatus == ChannelStatus.NORMAL) {
                        if (event.eventType == SignallingEventType.CANCEL_INVITE) {
                            val channelId = event.channelBaseInfo.channelId
                            tempList.find {
                                TextUtils.equals(
                                    channelId,
                                    it.channelBaseInfo.channelId
                                )
                            }?.let {
                                tempList.remove(it)
                            }
                        } else {
                            tempList.add(event)
                        }
                    }
                }
                // Surviving events are dispatched in the order they arrived.
                tempList.forEach { nimEvent ->
                    Log.e("nino","离线消息 $nimEvent")
                    handleNIMEvent(nimEvent)
                }
            }
        }

    fun isRegister() = isRegistered


    /**
     * 创建房间  本质上还是创建频道
     * */
    fun createRoom(
        type: ChannelType,
        roomId: String,
        onSucceed: (channelId: ChannelBaseInfo?) -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {
        // Only code 200 counts as success; other codes reach onFailed with the exception message,
        // which may be null.
        NIMClient.getService(SignallingService::class.java)
            .create(
                type,
                roomId,
                ""
            )
            .setCallback(object : RequestCallbackWrapper<ChannelBaseInfo>() {
                override fun onResult(
                    code: Int,
                    channelInfo: ChannelBaseInfo?,
                    exception: Throwable?
                ) {
                    if (code == 200) {
                        //创建成功
                        LogUtils.dTag("信令", "信令创建成功  信令频道是:" + channelInfo?.channelId)
                        onSucceed.invoke(channelInfo)
                    } else {
                        LogUtils.eTag("信令", "信令创建失败 code == $code  " + exception?.message)
                        onFailed.invoke(code, exception?.message)
                    }

                }

            })
    }

    /**
     * 加入房间
     * */
    fun joinRoom(
        roomId: String,
        selfUid: String,
        customInfo: String,
        onSucceed: (channelInfo: ChannelFullInfo) -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {

        // selfUid must be numeric, since toLong throws NumberFormatException otherwise; if
        // getSignallingService returns null, nothing is sent and neither callback runs.
        NIMSignallingSDK.getSignallingService()
            ?.join(roomId, selfUid.toLong(), customInfo, false)
            ?.setCallback(object : RequestCallbackWrapper<ChannelFullInfo>() {
                override fun onResult(code: Int, result: ChannelFullInfo?, exception: Throwable?) {
                    if (code == 200) {
                        //加入成功
                        LogUtils.dTag("信令", "加入信令频道成功  信令频道是:" + result?.channelId)
                        // On success the full channel info, which includes the member list, is
                        // passed on.
                        onSucceed.invoke(result!!)
                    } else {
                        //加入信令频道失败
                        try {
                            // The failure is logged first, and anything thrown by onFailed is
                            // caught and logged.
                            Log.e("nino","信令频道失败 code==>$code   exception==>$exception")
                            LogUtils.eTag("信令", "加入信令频道失败")
                            onFailed.invoke(code, exception?.message)
                        } catch (e: Exception) {
                            Log.e("nino", "加入信令频道失败回调异常", e)
                        }
                    }
                }

            })
    }

    //关闭房间
    fun closeRoom(roomId: String, onSucceed: () -> Unit, onFailed: (code: Int) -> Unit) {
        Log.e("nino","关闭当前房间id:$roomId")
        // If the signalling service is null, no close is sent and neither callback runs.
        NIMSignallingSDK.getSignallingService()
            ?.close(roomId, false, null)
            ?.setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    if (code == 200) {
                        onSucceed.invoke()
                    } else {
                        onFailed.invoke(code)
                    }
                }

            })
    }

    //邀请对方
    fun inviteOther(
        invitedParam: InviteParamBuilder,
        onSucceed: () -> Unit,
        onFailed: (code: Int) -> Unit
    ) {
        // Only the result code is reported on failure; the exception message is dropped.
        NIMSignallingSDK.getSignallingService()
            ?.invite(invitedParam)
            ?.setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    if (code == 200) {
                        onSucceed.invoke()
                    } else {
                        onFailed.invoke(code)
                    }
                }

            })
    }

    //取消拨打
    fun cancelCall(
        invitedParam: InviteParamBuilder,
        onSucceed: () -> Unit,
        onFailed: (code: Int, msg: String?) -> Unit
    ) {
        // This uses RequestCallback, so there are three outcomes: success, a server failure code
        // with a fixed message, and a local exception mapped to code -1.
        NIMSignallingSDK.getSignallingService()?.let { service ->
            service.cancelInvite(invitedParam)
                ?.setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        onSucceed.invoke()
                    }

                    override fun onFailed(code: Int) {
                        onFailed.invoke(code, "取消邀请失败")
                    }

                    override fun onException(exception: Throwable?) {
                        onFailed.invoke(-1, exception?.message)
                    }
                })
        }
    }


    //同意接听
    fun answer(
        invitedParam: InviteParamBuilder, selfUId: String,
        onSucceed: (channelInfo: ChannelFullInfo) -> Unit,
        onFailed: (code: Int, msg: String?) -> Unit
    ) {
        // Accepting and joining happen in one SDK call, so a success here means the user is
        // already in the channel.
        NIMSignallingSDK.getSignallingService()?.let { service ->
            service.acceptInviteAndJoin(
                invitedParam,
                selfUId.toLong(),
            )
                ?.setCallback(object : RequestCallbackWrapper<ChannelFullInfo>() {
                    override fun onResult(
                        code: Int,
                        channelInfo: ChannelFullInfo?,
                        exception: Throwable?
                    ) {

                        Log.e("nino", "接听成功 code:$code")
                        // A 200 with null channel info is treated as failure; after onFailed runs,
                        // the talk status is set to TALKING_ANSWER_FAIL.
                        if (code == 200 && channelInfo != null) {
                            onSucceed.invoke(channelInfo)
                        }else{
                            onFailed.invoke(code, exception?.message)
                            TalkHelper.instance.setTalkStatus(TalkHelper.TALKING_ANSWER_FAIL)
                        }


                    }
                })

        }
    }

    //用户拒接
    fun reject(
        inviteParam: InviteParamBuilder,
        onSucceed: () -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {
        // Failure passes the code and the exception message, which may be null.
        NIMSignallingSDK.getSignallingService()?.let { service ->
            service.rejectInvite(inviteParam)
                ?.setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {

                        if (code == 200) {
                            onSucceed.invoke()

                        } else {
                            onFailed.invoke(code, exception?.message)
                        }
                    }
                })

        }
    }


    /**
     * Concatenates the current time in milliseconds, the advertising id and the user id; if there
     * is no user info, the text "null" takes the id's place.
     */
    private fun getChannelName(): String {
        return System.currentTimeMillis().toString() + AccountHelper.advertisingId + AccountHelper.getUserInfo()?.id
    }

    /**
     * Computed again on every read, so two reads give different ids; the format is time, then a
     * random double in [0, 1), then the user id, then the suffix _id.
     */
    val requestId: String get() {
        return System.currentTimeMillis().toString() + Math.random().toString() + AccountHelper.getUserInfo()?.id + "_id"
    }

    /**
     * The true flag registers each observer; isRegistered becomes true even if the observe service
     * is null and nothing was registered.
     */
    fun initSDK(){
        //离线消息监听
        NIMSignallingSDK.getSignallingServiceObserve()?.run {
            this.observeOfflineNotification(nimOfflineObserver, true)
        }

        //在线消息监听
        NIMSignallingSDK.getSignallingServiceObserve()?.run {
            this.observeOnlineNotification(nimOnlineObserver, true)
        }
        isRegistered = true
    }


    /**
     * Each branch casts to the event class that matches the event type, so a mismatch would throw
     * ClassCastException; event types with no branch are ignored.
     */
    private fun handleNIMEvent(it: ChannelCommonEvent) {
        LogUtils.dTag(
            "信令",
            "网易信令类型" + it.eventType + " channelId = " + it.channelBaseInfo.channelId + ", imChannel=" + it.channelBaseInfo.channelId
        )
        val toInt = it.eventType
        when (toInt) {
            // Incoming invitations go to IncomingTalkObservable, while every other call event goes
            // to TalkObservable.
            SignallingEventType.INVITE -> {
                val event = it as InvitedEvent
                IncomingTalkObservable.notify(event)
            }
            SignallingEventType.CANCEL_INVITE -> {
              val event = it as CanceledInviteEvent
                TalkObservable.notifyUserCancel(event)
            }

            SignallingEventType.REJECT -> {
                val event = it as InviteAckEvent
                TalkObservable.notifyUserReject(event)
            }
            SignallingEventType.ACCEPT -> {
                val event = it as InviteAckEvent
                TalkObservable.notifyUserAnswer(event)
                Log.e("nino","用户接听 fromAccountId=${event.fromAccountId}  toAccountId=${event.toAccountId}")
            }
            SignallingEventType.JOIN -> {
                val event = it as UserJoinEvent
                TalkObservable.notifyUserJoin(event)
            }
            SignallingEventType.LEAVE -> {
              val event = it as UserLeaveEvent
                    TalkObservable.notifyUserLeave(event)
           }
            SignallingEventType.CLOSE -> {
             val event = it as ChannelCloseEvent
                TalkObservable.notifyClose(event)
            }
            SignallingEventType.CONTROL -> {
             val event = it as ControlEvent
            }

        }
    }

    /**
     * Applies the same cancel-invite collapsing as the offline observer, removing the first event
     * that shares the cancel's channel id and stopping there, so changing the list inside the loop
     * is safe.
     */
    private fun handleOfflineEvents(it: ArrayList<ChannelCommonEvent>) {
        LogUtils.dTag("信令", "handleOfflineEvents $it")

        val tempList = ArrayList<ChannelCommonEvent>()
        for (event in it) {
            if (event.channelBaseInfo.channelStatus == ChannelStatus.NORMAL) {
                if (event.eventType == SignallingEventType.CANCEL_INVITE) {
                    val channelId = event.channelBaseInfo.channelId
                    for (suspendEvent in tempList) {
                        if (TextUtils.equals(channelId, suspendEvent.channelBaseInfo.channelId)) {
                            tempList.remove(suspendEvent)
                            break
                        }
                    }
                } else {
                    tempList.add(event)
                }
            }
        }
    }


    /**
     * Observables are cleared before the observers are unregistered; passing false with the same
     * field instances used in initSDK is what removes them.
     */
    private fun destroyNim() {
        Log.e("nino","销毁信令")
        isRegistered=false
        IncomingTalkObservable.clear()
        TalkObservable.clear()

        NIMSignallingSDK.getSignallingServiceObserve()?.observeOfflineNotification(
            nimOfflineObserver,
            false
        )
        NIMSignallingSDK.getSignallingServiceObserve()?.observeOnlineNotification(
            nimOnlineObserver,
            false
        )
    }

    /**
     * Holds the single instance, created on first use by getInstance.
     */
    private object Holder {
        val signalLingHelper = SignalLingHelper()
    }
}
