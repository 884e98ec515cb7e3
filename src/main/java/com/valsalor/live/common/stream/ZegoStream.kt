package com.valsalor.live.common.stream

import im.zego.zegoexpress.callback.IZegoEventHandler

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ZegoStream<T> : IZegoEventHandler(), ObservableOnSubscribe<T> {

    private lateinit var emitter: ObservableEmitter<T>

    /**
     * Called immediately when the Observable is subscribed.
     * @param e the safe emitter instance, never null
     */
    override fun subscribe(e: ObservableEmitter<T>) {
        // Keeps only the latest subscriber's emitter; each new subscription replaces the previous
        // one.
        emitter = e
    }
}
