/*
 * Registry of app-wide event channels built on LiveEventBus. Every accessor calls LiveEventBus.get
 * with an event class, so each channel is keyed by that class, and a poster and an observer using
 * the same accessor share it. Bus holds no state of its own, and every call or property read
 * fetches the Observable again. Payload classes such as GoldChangeEvent or SwitchEvent define what
 * each channel carries.
 */
package com.valsalor.live.common.bus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object Bus {

    /**
     * Exposed as a function; observers receive GoldChangeEvent, which holds a user id and a Long
     * gold amount.
     */
    fun goldChangeEvent(): Observable<GoldChangeEvent> {
        return LiveEventBus.get(GoldChangeEvent::class.java)
    }
    fun goldNotEnoughEvent(): Observable<GoldNotEnoughEvent> {
        return LiveEventBus.get(GoldNotEnoughEvent::class.java)
    }

    /**
     * Written as a getter property rather than a function, but it behaves the same way: every read
     * calls LiveEventBus.get.
     */
    val userInfoChange: Observable<UserInfoChange> get() {
        return LiveEventBus.get(UserInfoChange::class.java)
    }

    val ticketChange: Observable<TicketChange> get() {
        return LiveEventBus.get(TicketChange::class.java)
    }

    val attentionChange: Observable<AttentionChange> get() {
        return LiveEventBus.get(AttentionChange::class.java)
    }

    val otherUserChange: Observable<OtherUserChange> get() {
        return LiveEventBus.get(OtherUserChange::class.java)
    }


    fun intoOtherUserDetail(): Observable<OtherUserDetail> {
        return LiveEventBus.get(OtherUserDetail::class.java)
    }

    /**
     * The channel is the one keyed by CancelCallData, whose only field is a call id string.
     */
    fun authorCancel(): Observable<CancelCallData> {
        return LiveEventBus.get(CancelCallData::class.java)
    }

    fun unlockPrivatePhoto(): Observable<UserPhotoEvent> {
        return LiveEventBus.get(UserPhotoEvent::class.java)
    }

    fun unlockPrivateVideo(): Observable<UserVideoEvent> {
        return LiveEventBus.get(UserVideoEvent::class.java)
    }

    fun likeState() : Observable<LikeState> {
        return LiveEventBus.get(LikeState::class.java)
    }

    fun ipLockEvent() : Observable<IPLockedEvent> {
        return LiveEventBus.get(IPLockedEvent::class.java)
    }

    fun leaveRoomEvent() : Observable<LeftRoomEvent> {
        return LiveEventBus.get(LeftRoomEvent::class.java)
    }

    fun showLiveEvent() : Observable<ShowLiveListEvent>{
        return LiveEventBus.get(ShowLiveListEvent::class.java)
    }

    fun updateLivePool() : Observable<UpdateLivePoolEvent> {
        return LiveEventBus.get(UpdateLivePoolEvent::class.java)
    }

    fun notifyLiveWinningEvent() : Observable<LiveWinningEvent> {
        return LiveEventBus.get(LiveWinningEvent::class.java)
    }

    fun forwardSocketToZegoCommand() : Observable<ZegoCommandForSocket>{
        return LiveEventBus.get(ZegoCommandForSocket::class.java)
    }

    fun pushRecommendAnchorsEvent() : Observable<RecommendAnchorsEvent>{
        return LiveEventBus.get(RecommendAnchorsEvent::class.java)
    }

    fun vipPaySuccessEvent() : Observable<VipPayEvent>{
        return LiveEventBus.get(VipPayEvent::class.java)
    }

    fun switchTabEvent() : Observable<SwitchEvent> {
        return LiveEventBus.get(SwitchEvent::class.java)
    }

    /**
     * Typed to ActionEvent, a field-less LiveEvent, so observers learn only that the event fired.
     */
    fun appActionEvent() : Observable<ActionEvent> {
        return LiveEventBus.get(ActionEvent::class.java)
    }

    fun showRewardEvent(): Observable<RewardEvent> {
        return LiveEventBus.get(RewardEvent::class.java)
    }

    fun paipaiPaySuccessEvent(): Observable<PaipaiPayEvent> {
        return LiveEventBus.get(PaipaiPayEvent::class.java)
    }

    fun reportCallErrorEvent(): Observable<CallErrorEvent> {
        return LiveEventBus.get(CallErrorEvent::class.java)
    }
}
