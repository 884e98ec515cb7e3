/*
 * Routes one incoming socket text message. parse reads its integer "code", picks a branch, and
 * usually unwraps the "data" field with JsonUtils or GsonUtils. It then posts a typed event on the
 * Bus or calls a helper such as LogManager or LuckyGiftHandler. The private parse* functions and
 * forwardToZego do the decoding for each type. parse returns true only for branches that reach its
 * final return; unknown codes, a few handled codes and any exception give false.
 */
package com.valsalor.live.common.socket.entity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.valsalor.live.common.bus.ActionEvent
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CancelCallData
import com.valsalor.live.common.bus.GoldChangeEvent
import com.valsalor.live.common.bus.GoldNotEnoughEvent
import com.valsalor.live.common.bus.LikeState
import com.valsalor.live.common.bus.LiveWinningEvent
import com.valsalor.live.common.bus.RecommendAnchorsEvent
import com.valsalor.live.common.bus.RewardEvent
import com.valsalor.live.common.bus.TicketChange
import com.valsalor.live.common.bus.UpdateLivePoolEvent
import com.valsalor.live.common.bus.VipPayEvent
import com.valsalor.live.common.bus.ZegoCommandForSocket
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.storage.LogManager
import com.valsalor.live.data.LiveNotificationData
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.data.PayTrackEventData
import com.valsalor.live.data.RewardData
import com.valsalor.live.track.YahAdjustTrack
import com.valsalor.live.ui.group.NotifyJoinLiveUtils
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.group.vm.LuckyGiftHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object SocketMessageHelper {

    /**
     * Example: code 1000 with a valid data object posts a GoldChangeEvent and returns true. Code
     * 1005 posts its event but returns false, because that branch returns early.
     */
    fun parse(text: String): Boolean {
        try {
            // Only the code is read up front, and each branch re-reads whatever it needs from the
            // raw text.
            val socketCode = JsonUtils.getInt(text, "code")
            when (socketCode) {

                SocketMessage.FOLLOWED_ANCHOR_LIVING -> {
                    //主播开播提醒
                    if (!NotifyJoinLiveUtils.isShowing) {
                        val data =
                            GsonUtils.fromJson<LiveNotificationData>(
                                JsonUtils.getString(
                                    text,
                                    "data"
                                ),
                                LiveNotificationData::class.java
                            )
                        // Moves to the Android main thread so joinLive runs there whichever thread
                        // called parse. Decoding has already happened on the caller's thread.
                        Observable.just(data)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                NotifyJoinLiveUtils.joinLive(data)
                            }
                    }
                }
                SocketMessage.PUSH_LOG_TO_SERVER_NOW -> {
                    LogManager.pushLogRightNow()
                }
                SocketMessage.APP_REWARD_CODE -> {
                    val data =
                        GsonUtils.fromJson<RewardData>(JsonUtils.getString(text, "data"), RewardData::class.java)
                    Bus.showRewardEvent().post(RewardEvent(data))
                }
                SocketMessage.REGISTRATION_FREE_CALL_EXPERIENCE_COUPON -> {
                    val dataJson = JsonUtils.getString(text, "data")
                    // The payload is nested twice: the outer data wraps a second data object
                    // holding info and msgStr.
                    val infoJson = JsonUtils.getString(dataJson, "data")
                    val info = JsonUtils.getString(infoJson, "info")
                    val msgStr = JsonUtils.getString(infoJson, "msgStr")
                    parseTicketChanged(info, msgStr)
                }
                SocketMessage.MATCH_CALL_OTHER_LIKE_ME_CODE -> {
                    Bus.likeState().post(LikeState(SocketMessage.MATCH_CALL_OTHER_LIKE_ME_CODE))

                }
                SocketMessage.MATCH_CALL_I_LIKE_OTHER_CODE -> {
                    Bus.likeState().post(LikeState(SocketMessage.MATCH_CALL_I_LIKE_OTHER_CODE))

                }
                SocketMessage.MATCH_CALL_LIKE_EACH_OTHER_CODE -> {
                    Bus.likeState().post(LikeState(SocketMessage.MATCH_CALL_LIKE_EACH_OTHER_CODE))

                }
                SocketMessage.LUCK_GIFT_LUCK_POOL_CHANGE -> {
                    // Posts the whole raw message, not just its data field, so the receiver must
                    // parse it itself.
                    Bus.updateLivePool().post(UpdateLivePoolEvent(text))
                }
                SocketMessage.LUCK_GIFT_WINNING_TIPS -> {
                    // Decoding or handler failures are swallowed here without reaching the outer
                    // catch, so nothing is logged. The branch returns false either way.
                    try {
                        val winningData =
                            GsonUtils.fromJson<LuckyWinningData>(JsonUtils.getString(text, "data"), LuckyWinningData::class.java)
                        // If addGift throws, the winning event is not posted.
                        LuckyGiftHandler.getInstance().addGift(winningData)
                        Bus.notifyLiveWinningEvent().post(LiveWinningEvent(winningData))
                    } catch (e: Exception) {

                    }
                    return false
                }

                SocketMessage.CALL_REFUSE_CODE -> {
                    val cancelJson = JsonUtils.getString(text, "data")
                    parseCancel(cancelJson)

                }
                SocketMessage.USER_GOLD_UPDATE -> {
                    //余额变更
                    val data = JsonUtils.getString(text, "data")
                    parseGoldChanged(data)
                }
                SocketMessage.VIP_PAY_CODE -> {
                    val data = GsonUtils.fromJson(JsonUtils.getString(text, "data"), PayTrackEventData::class.java)
                    Bus.vipPaySuccessEvent().post(VipPayEvent(data))
                }
                SocketMessage.USER_PROP_UPDATE -> {
                    // The message body is never read; the code alone triggers the tracking call.
                    YahAdjustTrack.discountEvent()
                }
                SocketMessage.NEXT_VIDEO_GOLD_NOT_ENOUGH -> {
                    //余额不足
                    val data = JsonUtils.getString(text, "data")
                    parseGoldNotEnough(data)
                }
                // These four codes come from WatchLiveActivity, and all of them share
                // forwardToZego, which passes on only the data field.
                WatchLiveActivity.ZEGO_COMMAND_LIVE_FINISH -> {
                    forwardToZego(text)
                }
                WatchLiveActivity.ZEGO_COMMAND_LIVE_ROOM_LOCKED->{
                    forwardToZego(text)
                }
                WatchLiveActivity.ZEGO_COMMAND_REFRESH_MEMBER -> {
                    forwardToZego(text)
                }
                WatchLiveActivity.ZEGO_COMMAND_KICK_OUT_SOME_BODY_ -> {
                    forwardToZego(text)
                }

                SocketMessage.APP_ACTION->{
                    Bus.appActionEvent().post(ActionEvent())
                }
                SocketMessage.RECOMMEND_AUTHOR->{
                    val dataJson=JsonUtils.getString(text,"data")
                    // Only push_id is forwarded, as a string.
                    val push_id_str=JsonUtils.getString(dataJson,"push_id")
                    Bus.pushRecommendAnchorsEvent().post(RecommendAnchorsEvent(push_id_str))
                    return false
                }
                // Matched only to return false, the same result as the else branch.
                SocketMessage.CALLER_IS_NOT_VIP -> {
                    return false
                }
                else -> {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            // Any failure in a branch without its own catch ends here: it is logged and parse
            // returns false.
            L.e("socket异常=>$e")
            return false
        }
    }


    /**
     * Always returns true, and parse ignores the result. The !! makes a null data field throw, and
     * the local catch swallows that, so nothing is posted or logged.
     */
    private fun forwardToZego(message: String): Boolean {
        try {
            val data = JsonUtils.getString(message, "data")!!
            Bus.forwardSocketToZegoCommand().post(ZegoCommandForSocket(data))
        } catch (e: Exception) {

        }
        return true
    }

    /**
     * Decodes info as a JSON array of SocketProp using a list type. msgStr travels beside the list
     * in TicketChange rather than being set on each SocketProp.
     */
    private fun parseTicketChanged(data: String, msgStr: String) {
        val type = GsonUtils.getListType(SocketProp::class.java);
        val prop = GsonUtils.fromJson<List<SocketProp>>(data, type);
        Bus.ticketChange.post(TicketChange(prop, msgStr))
    }

    /**
     * The data object is decoded straight into the bus event type, so its JSON field names must
     * match GoldChangeEvent.
     */
    private fun parseGoldChanged(data: String) {
        val event = GsonUtils.fromJson(data, GoldChangeEvent::class.java)
        Bus.goldChangeEvent().post(event)
    }

    /**
     * Same pattern as parseGoldChanged: the field names in data must match GoldNotEnoughEvent.
     */
    private fun parseGoldNotEnough(data: String) {
        val event = GsonUtils.fromJson(data, GoldNotEnoughEvent::class.java)
        Bus.goldNotEnoughEvent().post(event)
    }

    /**
     * Used for CALL_REFUSE_CODE, where the refusal payload is decoded into CancelCallData and
     * posted on authorCancel.
     */
    private fun parseCancel(data: String) {
        val cancelData  = GsonUtils.fromJson(data, CancelCallData::class.java)
        Bus.authorCancel().post(cancelData)
    }

}
