/*
 * Wraps each call-signalling request in a method that packs its arguments into a field map and
 * passes it to sendMessage with a socket path and the response code to wait for. sendMessage
 * checks the AppSocket connection, creates a TimeoutListener, registers it for that code and for
 * codes 20_000 and 50_000, and then sends the request. The listener's isReceived flag lets the
 * first event settle the request: a matching response, a 5-second timeout or a failed send.
 * Success callbacks are posted to the listener's MainScope, while a failed send calls onFailed
 * directly on the caller's thread.
 */
package com.valsalor.live.common.socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every public method builds its payload map and delegates to
 * sendMessage, so the connection check, the timeout and the callback rules are the same for all of
 * them.
 */
class RoomSocket {

    /**
     * The livehub and call variants of a request send identical fields to different paths and wait
     * on the same response code, here 10_000, so the code alone does not show which path a
     * response came from.
     */
    fun liveHubCall(
        request_id: String,
        caller_id: Int,
        answer_id: Int,
        call_time: Int,
        send_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/livehub/callTo", mapOf(
            "request_id" to request_id,
            "caller_id" to caller_id,
            "answer_id" to answer_id,
            "call_time" to call_time,
            "send_time" to send_time
        ), 10_000, onSuccess, onFailed)
    }

    fun call(
        request_id: String,
        caller_id: Int,
        answer_id: Int,
        call_time: Int,
        send_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callTo", mapOf(
            "request_id" to request_id,
            "caller_id" to caller_id,
            "answer_id" to answer_id,
            "call_time" to call_time,
            "send_time" to send_time
        ), 10_000, onSuccess, onFailed)
    }

    /**
     * Waits on 10_001; the four timing fields let the server see how long channel creation and
     * invite delivery took.
     */
    fun callInvite(
        call_id: Int,
        uid: Int,
        signalling_channel_id: String,
        create_channel_time: Int,
        create_channel_success_time: Int,
        invite_send_time: Int,
        invite_send_success_time: Int,
        push_id: Int,
        pull_id: Int,
        send_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callInvite", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "signalling_channel_id" to signalling_channel_id,
            "create_channel_time" to create_channel_time,
            "create_channel_success_time" to create_channel_success_time,
            "invite_send_time" to invite_send_time,
            "invite_send_success_time" to invite_send_success_time,
            "push_id" to push_id,
            "pull_id" to pull_id,
            "send_time" to send_time
        ), 10_001, onSuccess, onFailed)
    }

    fun callReceiveInvite(
        call_id: Int,
        uid: Int,
        send_time: Int,
        receive_invite_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callReceiveInvite", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "receive_invite_time" to receive_invite_time
        ), 10_004, onSuccess, onFailed)
    }

    /**
     * Shares response code 10_002 with callTimeout, just as liveHubCallCancel and callCancel share
     * 10_003 and both hang-up methods share 10_009.
     */
    fun liveHubCallTimeout(
        call_id: Int,
        uid: Int,
        send_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/livehub/callTimeout", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "action" to action
        ), 10_002, onSuccess, onFailed)
    }

    fun callTimeout(
        call_id: Int,
        uid: Int,
        send_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callTimeout", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "action" to action
        ), 10_002, onSuccess, onFailed)
    }

    fun liveHubCallCancel(
        call_id: Int,
        uid: Int,
        send_time: Int,
        cancel_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/livehub/callCancel", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "cancel_time" to cancel_time,
            "action" to action
        ), 10_003, onSuccess, onFailed)
    }

    fun callCancel(
        call_id: Int,
        uid: Int,
        send_time: Int,
        cancel_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callCancel", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "cancel_time" to cancel_time,
            "action" to action
        ), 10_003, onSuccess, onFailed)
    }

    fun callBusy(
        call_id: Int,
        uid: Int,
        send_time: Int,
        receive_invite_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callBusy", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "send_time" to send_time,
            "receive_invite_time" to receive_invite_time,
            "action" to action
        ), 10_005, onSuccess, onFailed)
    }

    fun callAnswer(
        call_id: Int,
        uid: Int,
        receive_invite_time: Int,
        send_time: Int,
        answer_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callAnswer", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "receive_invite_time" to receive_invite_time,
            "send_time" to send_time,
            "answer_time" to answer_time
        ), 10_006, onSuccess, onFailed)
    }

    fun callRefuse(
        call_id: Int,
        uid: Int,
        receive_invite_time: Int,
        refuse_time: Int,
        send_time: Int,
        action: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callRefuse", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "receive_invite_time" to receive_invite_time,
            "refuse_time" to refuse_time,
            "send_time" to send_time,
            "action" to action
        ), 10_007, onSuccess, onFailed)
    }

    fun liveHubCallHangUp(
        call_id: Int,
        uid: Int,
        hang_up_time: Int,
        send_time: Int,
        hang_up_reason: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/livehub/callHangUp", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "hang_up_time" to hang_up_time,
            "send_time" to send_time,
            "hang_up_reason" to hang_up_reason
        ), 10_009, onSuccess, onFailed)
    }

    fun callHangUp(
        call_id: Int,
        uid: Int,
        hang_up_time: Int,
        send_time: Int,
        hang_up_reason: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callHangUp", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "hang_up_time" to hang_up_time,
            "send_time" to send_time,
            "hang_up_reason" to hang_up_reason
        ), 10_009, onSuccess, onFailed)
    }

    /**
     * Both pull-stream times default to 0, so a caller passes only its own side's time and the
     * other is sent as 0; the response is awaited on 10_008.
     */
    fun callPullStreamCallback(
        call_id: Int,
        uid: Int,
        caller_pull_stream_time: Int = 0,
        answer_pull_stream_time: Int = 0,
        send_time: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        sendMessage("socket/call/callPullStreamCallback", mapOf(
            "call_id" to call_id,
            "uid" to uid,
            "caller_pull_stream_time" to caller_pull_stream_time,
            "answer_pull_stream_time" to answer_pull_stream_time,
            "send_time" to send_time
        ), 10_008, onSuccess, onFailed)
    }

    /**
     * Sends url with map as the request and routes the outcome to onSuccess or onFailed. For
     * example, a callInvite answered on 10_001 within 5000 ms yields onSuccess(10_001, text), and
     * silence for 5000 ms yields onFailed().
     */
    private fun sendMessage(
        url: String,
        map: Map<String, Any>,
        code: Int,
        onSuccess: (Int, String) -> Unit,
        onFailed: () -> Unit
    ) {
        // When the socket is not connected the method returns before any listener exists, so
        // neither onSuccess nor onFailed is ever called for this request.
        if (!AppSocket.isConnect()) return
        // Constructing the listener starts its 5-second countdown at once, before the request is
        // sent.
        val listener = TimeoutListener(onSuccess, onFailed)
        AppSocket.addCodeListener(code, listener)
        // Codes 20_000 and 50_000 also settle the request through onSuccess; the code is passed
        // along, so the callback can tell them apart from the expected reply.
        AppSocket.addCodeListener(20_000, listener)
        AppSocket.addCodeListener(50_000, listener)
        val success = AppSocket.sendRequest(url, map)
        // A send that AppSocket reports as failed is settled at once instead of waiting out the
        // timeout.
        if (!success) {
            listener.failed(code)
        }
    }

    /**
     * Settles one request once: isReceived is the shared guard, and failedJob is the pending
     * timeout that a response or a failed send cancels.
     */
    internal class TimeoutListener(
        private val onSuccess: (Int, String) -> Unit,
        val onFailed: () -> Unit
    ) : AppSocket.IMessageListener {

        /**
         * Timeout in milliseconds before onFailed fires if nothing has settled the request.
         */
        val timeout = 5_000L

        private val mScope = MainScope()

        private var failedJob: Job? = null

        var isReceived = false

        init {
            startCountdown()
        }

        /**
         * The delay runs on Dispatchers.IO, and the isReceived check and onFailed call run on
         * Main. A response that has already set isReceived stops the timeout path even if the job
         * was not yet cancelled.
         */
        private fun startCountdown() {
            failedJob = mScope.launch {
                withContext(Dispatchers.IO) {
                    delay(timeout)
                }
                withContext(Dispatchers.Main) {
                    if (!isReceived) {
                        isReceived = true
                        onFailed.invoke()
                    }
                }
            }
        }

        /**
         * The isReceived check makes a late response after a timeout, or a second response, do
         * nothing.
         */
        override fun onReceived(code: Int, text: String) {
            if (isReceived) return
            isReceived = true
            failedJob?.cancel()
            // Removes the registration only for the code that arrived, such as 10_001 or 20_000;
            // the other two codes stay registered.
            AppSocket.removeCodeListener(code)
            // onSuccess is launched in MainScope, so it runs on the main thread even if AppSocket
            // delivered the message on another thread.
            mScope.launch { onSuccess.invoke(code, text) }
        }

        /**
         * Unlike onReceived, this does not check isReceived first. It invokes onFailed
         * synchronously on the thread that called sendMessage.
         */
        fun failed(code: Int) {
            isReceived = true
            failedJob?.cancel()
            AppSocket.removeCodeListener(code)
            onFailed.invoke()
        }

    }

}
