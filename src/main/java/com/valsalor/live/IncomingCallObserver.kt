/*
 * Handles an incoming signalling invitation. It parses the invitation's custom info and logs it,
 * then either rejects it as busy (reporting busy over HTTP) or marks this user as invited and
 * opens CallActivity with the caller's profile and a MyCallData built from the invite. The talk
 * status held by TalkHelper decides between the two, and setting it here affects later invites.
 */
package com.valsalor.live

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.valsalor.live.common.CALL_TYPE_ANSWER
import com.valsalor.live.common.Constants
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.SerializableUtils
import com.valsalor.live.data.SInviteInfo
import com.valsalor.live.data.User
import com.valsalor.live.talk.TalkHelper

/**
 * The observer of IncomingTalkObservable: a signalling invitation to this user opens the call
 * screen to answer it (CallActivity, call_type 2; a match's on its match answer screen), or is
 * answered busy while this user is already in a call or a live room.
 */
class IncomingCallObserver(private val activity: FragmentActivity) : Observer<InvitedEvent> {

    override fun onEvent(event: InvitedEvent) {
        // Missing custom info is parsed as empty text. If parsing yields null, the invite is
        // dropped with no reply, log entry or busy report.
        val info = SerializableUtils.json2Bean(event.customInfo ?: "", SInviteInfo::class.java) ?: return
        // Taken first, so the same arrival time is used in the busy report and in MyCallData.
        val receiveTime = PhpCurrentTimeUtils.currentTimeMillis()
        val channelId = event.channelBaseInfo.channelId
        ZegoCallLog.instance.getInvitedByOther(info.userId.toInt())
        val self = AccountHelper.getUserInfo()
        // Any status other than TALK_FREE counts as busy.
        if (TalkHelper.instance.getTalkStatus() != TalkHelper.TALK_FREE) {
            TalkHelper.instance.reject(channelId, info.userId, event.requestId, {}, { _, _ -> }, Constants.BUSY_LINE)
            // Busy follows the refusal's (-301/-302) and the timeout's (-303/-304) codes.
            ViewModelProvider(activity)[CallViewModel::class.java].callBusy(
                info.callId, AccountHelper.account.toInt(), PhpCurrentTimeUtils.currentTimeMillis(), receiveTime,
                if (self?.isAnchor == true) -306 else -305
            )
            return
        }
        // Set before the screen starts, so an invite arriving in the meantime is answered busy.
        TalkHelper.instance.setTalkStatus(TalkHelper.TALKING_BE_INVITED)
        val caller = User(
            id = info.userId.toInt(), nickName = info.name, avatar = info.avatar, country = info.country,
            price = info.price, user_attention_status = null
        )
        val myCallData = MyCallData(
            call_id = info.callId, user_id = caller.id, channelId = channelId, requestId = event.requestId,
            receiveTime = receiveTime, isVIP = AccountHelper.isVip() || self?.isAnchor == true
        )
        // is_match is true only when isMatch is exactly 1.
        activity.startActivity(
            Intent(activity, CallActivity::class.java).putExtra("user_info", caller)
                .putExtra("call_type", CALL_TYPE_ANSWER).putExtra("myCallData", myCallData).putExtra("is_match", info.isMatch == 1)
        )
    }
}
