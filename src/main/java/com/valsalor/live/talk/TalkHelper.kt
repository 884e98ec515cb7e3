/*
 * Wraps the NIM signalling calls for a one-to-one video talk and keeps the current talk's state in
 * one shared instance. A caller creates a channel with createTalk, which stores its id in mTalkID,
 * and then uses call to join that channel and invite the other party, sending the caller's profile
 * as JSON custom info along with a push config. The callee side uses answer or reject. Either side
 * ends the talk with cancelCall or hangUp, which read the stored ids. onTalkStart and
 * clearTalkStatus set the busy and free status and the ids around a talk.
 */
package com.valsalor.live.talk

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig
import com.valsalor.live.R
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.SerializableUtils
import com.valsalor.live.data.SInviteInfo
import com.valsalor.netease.signalling.SignalLingHelper

private const val TAG = "通话"

class TalkHelper {
    /**
     * These are compared in call against the code that inviteOther's failure callback receives.
     */
    val NIM_ERRCODE_10201 = 10201
    val NIM_ERRCODE_10202 = 10202

    companion object {
        /**
         * These values are stored in talkStatus. This class itself sets only TALK_START and
         * TALK_FREE; other values come in through setTalkStatus.
         */
        const val TALK_START = 1
        const val TALKING_STATUS = 2
        const val TALKING_BE_INVITED = 3
        const val TALK_FREE = 4
        const val TALKING_ANSWER_FAIL = 5

        /**
         * This is the single shared instance, so every method reads and writes the same mTalkID,
         * mRequestID and talkStatus.
         */
        val instance: TalkHelper = Holder.holder
    }

    private object Holder {
        val holder = TalkHelper()
    }

    /**
     * Holds the current talk's channel id. createTalk and answer set it, call, cancelCall and
     * hangUp read it, and clearTalkStatus resets it to empty.
     */
    internal var mTalkID = ""
    /**
     * Holds the current invite's request id and is set only in onTalkStart. call sends it both as
     * the invite's request id and inside the custom info JSON.
     */
    internal var mRequestID = ""
    private var talkStatus = 0
    fun getTalkStatus() = talkStatus
    fun setTalkStatus(value: Int) { talkStatus = value }

    val imChannelId: String

    init {
        imChannelId = ""
        // Calling clearTalkStatus here means a new instance starts with empty ids and TALK_FREE,
        // and it also clears ZegoCallLog's status.
        clearTalkStatus()
    }

    fun observeIncomingCall(observer: Observer<InvitedEvent>, clazz: String, register: Boolean) {
        IncomingTalkObservable.registerObserver(observer, clazz, register)
    }

    fun observeTalkNotification(clazz: String,observer: TalkObserver, register: Boolean) {
        TalkObservable.registerObserver(clazz, observer, register)
    }


    /**
     * The channel is created as a video channel named after roomId. A null info or an empty
     * channel id is reported as failure code -1 and is not stored.
     */
    fun createTalk(roomId: String, onSucceed: (String) -> Unit, onFailed: (code: Int, message: String) -> Unit) {
        SignalLingHelper.getInstance().createRoom(ChannelType.VIDEO, roomId, { info ->
            val channelId = info?.channelId
            if (channelId.isNullOrEmpty()) {
                onFailed(-1, "信令频道为空")
            } else {
                mTalkID = channelId
                onSucceed(channelId)
            }
        }) { code, message ->
            onFailed(code, message.orEmpty())
        }
    }

    /**
     * @param answerUid 接听人的Uid
     */
    fun call(
            selfUid: String,
            selfNickname: String,
            selfAvatar: String,
            selfCountry: String,
            price: Int,
            answerUid: String,
            callId: Int,
            onSucceed: (String) -> Unit,
            onFailed: (code: Int, message: String) -> Unit,
            isMatch: Int = 0,
    ) {
        Log.e("nino", "加入房间:mTalkID==>$mTalkID")
        // Without a channel from createTalk there is nothing to join, so this returns without
        // invoking either callback.
        if (mTalkID.isEmpty())
            return
        val userInfo = AccountHelper.getUserInfo()
        // Joins using the logged-in account id as the uid; when there is no user info, toString
        // gives the text "null". The invite is built and sent only after the join succeeds.
        SignalLingHelper.getInstance().joinRoom(mTalkID, userInfo?.id.toString(), "", { channelInfo ->
            val info = SInviteInfo(selfNickname, selfUid, selfAvatar, selfCountry, mRequestID, price, callId,isMatch)
            val inviteJson = SerializableUtils.bean2Json(info)
            LogUtils.dTag("通话", inviteJson)
            LogUtils.dTag("通话", "answerUid == $answerUid   channelId == ${channelInfo.channelId}   requestId == $mRequestID")
            Log.e("nino", "answerUid == $answerUid   channelId == ${channelInfo.channelId}   requestId == $mRequestID")
            val builder = InviteParamBuilder(channelInfo.channelId, answerUid.getNimAccentId(), mRequestID)
            builder.offlineEnabled(true)
            builder.customInfo(inviteJson)
            // The push title depends on the joined channel's type, and the push text names the
            // caller (see getPushConfig).
            builder.pushConfig(getPushConfig(channelInfo.type, selfUid))
            SignalLingHelper.getInstance().inviteOther(builder, {
                onSucceed(channelInfo.channelId)
            }) {
                Log.e("nino", "邀请失败 邀请码:$it  channelId==>${channelInfo.channelId}")
                // these two codes still count as a successful invite
                if (it == NIM_ERRCODE_10201 || it == NIM_ERRCODE_10202) {
                    onSucceed(channelInfo.channelId)
                } else {
                    onFailed(it, "邀请错误码是$it")
                }

            }
        }) { code, message ->
            Log.e("nino", "加入房价失败 code==>$code   message==>$message")
            onFailed(code, message.orEmpty())
        }
    }

    fun cancelCall(otherUid: String, onSucceed: () -> Unit, onFailed: (code: Int, message: String) -> Unit) {
        // The cancel is addressed by channel id and request id, so both must be present. Otherwise
        // it fails with -1 without calling the SDK.
        if (mRequestID.isNotEmpty() && mTalkID.isNotEmpty()) {
            val builder = InviteParamBuilder(mTalkID, otherUid.getNimAccentId(), mRequestID)
            SignalLingHelper.getInstance().cancelCall(builder, {
                onSucceed()
            }) { code, message ->
                onFailed(code, message.orEmpty())
            }
        } else {
            onFailed(-1, "通话ID或操作ID不存在")
        }
    }

    fun reject(
            channelId: String,
            accountId: String,
            requestId: String,
            onSucceed: () -> Unit,
            onFailed: (code: Int, message: String) -> Unit,
            customInfo: String? = null,
    ) {
        val builder = InviteParamBuilder(channelId, accountId.getNimAccentId(), requestId)
        // Custom info is attached only when it is non-empty, so both null and an empty string send
        // none.
        if (!customInfo.isNullOrEmpty())
            builder.customInfo(customInfo)
        SignalLingHelper.getInstance().reject(builder, {
            onSucceed()
        }) { code, message ->
            onFailed(code, message.orEmpty())
        }
    }

    fun answer(
            channelId: String,
            accountId: String,
            requestId: String,
            selfUid: String,
            onSucceed: (ChannelFullInfo) -> Unit,
            onFailed: (code: Int, message: String) -> Unit,
    ) {
        val builder = InviteParamBuilder(channelId, accountId.getNimAccentId(), requestId)
        // The channel id is stored before the SDK replies, so from this point hangUp and
        // cancelCall target this channel.
        mTalkID = channelId
        SignalLingHelper.getInstance().answer(builder, selfUid, { channelFullInfo -> onSucceed(channelFullInfo) }) { code, message ->
            onFailed(code, message.orEmpty())
        }
    }

    /**
     * 关闭通话
     */
    fun hangUp(onSucceed: () -> Unit, onFailed: (code: Int, message: String) -> Unit) {
        // With no stored channel this fails with code 500 and makes no SDK call. An SDK failure
        // gives the same message with the SDK's code.
        if (mTalkID.isEmpty()) {
            onFailed(500, "关闭通话失败")
        } else {
            SignalLingHelper.getInstance().closeRoom(mTalkID, {
                onSucceed()
            }) {
                onFailed(it, "关闭通话失败")
            }
        }
    }

    fun onTalkStart(requestId: String) {
        // Records the request id that later invites and cancels use, marks the talk as started,
        // and sets ZegoCallLog to busy.
        ZegoCallLog.instance.changeStatusBusy()
        mRequestID = requestId
        talkStatus = TALK_START
        ZegoCallLog.instance.changeStatusBusy()
        Log.e("nino", "开始通话")
    }

    fun clearTalkStatus() {
        // Counterpart of onTalkStart. It drops both ids, so cancelCall and hangUp fail until a new
        // talk is set up.
        ZegoCallLog.instance.clearTalkStatus()
        mTalkID = ""
        mRequestID = ""
        talkStatus = TALK_FREE
    }

    private fun getPushConfig(channelType: ChannelType, selfUid: String): SignallingPushConfig {
        // When the SDK returns no info for selfUid, the localized target string is used as the
        // name. An AUDIO channel gets the audio_call title and any other type gets the video_call
        // title; the content is built the same way in both cases.
        val userInfo = NIMSDK.getUserService().getUserInfo(selfUid)
        val name: String = if (userInfo == null) {
            StringUtils.getString(R.string.target)
        } else {
            userInfo.name
        }
        val title: String
        val content: String
        if (channelType == ChannelType.AUDIO) {
            title = StringUtils.getString(R.string.audio_call)
            content = "$name ${StringUtils.getString(R.string.invite_you_call)}"
        } else {
            title = StringUtils.getString(R.string.video_call)
            content = "$name ${StringUtils.getString(R.string.invite_you_call)}"
        }
        return SignallingPushConfig(true, title, content)
    }

    fun dismissTeam(teamId:String){
        // Dismisses the team through the NIM team service; the outcome is not observed here.
        NIMSDK.getTeamService().dismissTeam(teamId)
    }
}
