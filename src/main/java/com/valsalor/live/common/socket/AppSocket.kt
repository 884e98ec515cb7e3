/*
 * Keeps one app-wide WebSocket connection through OkHttp, acting as its own listener so the open,
 * message, close and failure callbacks update shared connection flags. connect builds the request
 * URL from account and device data and opens the socket. onFailure schedules a retry one second
 * later unless disconnect has set the exit flag. A second handler sends a heartbeat every ten
 * seconds, incoming text goes to SocketMessageHelper or to one listener per "code" field, and
 * cached outgoing requests are flushed on the next onOpen.
 */
package com.valsalor.live.common.socket

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.Constants
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.socket.entity.SocketData
import com.valsalor.live.common.socket.entity.SocketHeartData
import com.valsalor.live.common.socket.entity.SocketMessageHelper
import com.valsalor.live.common.socket.entity.SocketType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object AppSocket : WebSocketListener(), Utils.OnAppStatusChangedListener{

    private const val tag = "AppSocket"

    /**
     * When the registered owner is destroyed, the connection is torn down the same way a manual
     * disconnect does it.
     */
    private val mDefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disconnect()
            super.onDestroy(owner)
        }
    }

    /**
     * OkHttp sends its own WebSocket pings every 10 seconds, separate from the app-level heartbeat
     * below.
     */
    private val mClient = OkHttpClient.Builder().pingInterval(10L, TimeUnit.SECONDS).build()

    /**
     * Built by connect before the first socket opens; the reconnect runnable reuses it, so a
     * reconnect keeps the token and query values from that connect call.
     */
    private lateinit var mRequest: Request
    private var mLifecycleOwner: LifecycleOwner? = null
    private var mWebSocket: WebSocket? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private val mHeartHandler = Handler(Looper.getMainLooper())
    /**
     * Opens a fresh socket with the last request and this object as listener.
     */
    private val mRunnable = Runnable {
        mWebSocket = mClient.newWebSocket(mRequest, this)
    }
    /**
     * Sends one heartbeat and reschedules itself 10 seconds later, so the loop runs until
     * disconnect removes it. While offline, send returns false and the beat is dropped, not
     * cached.
     */
    private val mHeartRunnable = Runnable {
        sendHeartRequest()
        connectHeart()
    }
    /**
     * Set by disconnect so onFailure stops scheduling reconnects; connect clears it again.
     */
    private val isExit = AtomicBoolean(false)
    private var isConnected = false // 是否连接
    private var isConnecting = false // 是否正在连接

    /**
     * Holds one listener per code, so a later add for the same code replaces the earlier one.
     */
    private val mMessageListener = HashMap<Int, IMessageListener>() // code 监听器列表
    private val mConnectListener = HashSet<IConnectListener>() // 长连接状态监听器列表
    /**
     * Identical JSON strings are stored once, but each carries its own timestamp, so repeated
     * calls normally add separate entries.
     */
    private val cachedSet = HashSet<String>() // 缓存的数据列表（未接发送成功）

    /**
     * The parameter shadows the field. A null argument keeps the previously stored owner.
     */
    fun connect(mLifecycleOwner: LifecycleOwner? = null) {
        mLifecycleOwner?.lifecycle?.addObserver(mDefaultLifecycleObserver)
        if (mLifecycleOwner != null) {
            this.mLifecycleOwner = mLifecycleOwner
        }
        isExit.set(false)
        // A second call during a pending handshake or while open stops here, but its lifecycle owner
        // has already been registered above.
        if (isConnecting || isConnect()) {
            return
        }
        isConnecting = true
        mRequest = Request.Builder().url(
            // The system property api.base (the API host, as in App) points the socket at that host.
            "${System.getProperty("api.base") ?: "wss://${Constants.getBaseUrlPath()}/"}app_ws?access_token=${AccountHelper.userToken}&device_type=1&app_id=8&device_code=${AccountHelper.deviceId}&app_version=${AppUtils.getAppVersionName()}&device_name=${DeviceUtils.getModel()}&system_version=${Build.VERSION.SDK_INT}&accept_language=${LanguageUtils.getSystemLanguage().toLanguageTag()}&operator_name=${PhoneUtils.getSimOperatorName()}"
        ).build()
        // isConnected stays false until onOpen, so sends made before the handshake completes fail.
        mWebSocket = mClient.newWebSocket(mRequest, this)
        // Drops any pending reconnect so it cannot open a second socket.
        mHandler.removeCallbacksAndMessages(null)
        connectHeart()
    }

    fun isConnect(): Boolean {
        return mWebSocket != null && isConnected
    }

    /**
     * Closes with 1000, the WebSocket normal-closure code, then cancels. Both listener collections
     * are cleared, so callers must register again after a later connect.
     */
    fun disconnect() {
        isExit.set(true)
        mHandler.removeCallbacksAndMessages(null)
        mWebSocket?.close(1000, "exit")
        mHeartHandler.removeCallbacks(mHeartRunnable)
        mWebSocket?.cancel()
        mMessageListener.clear()
        synchronized(mConnectListener) { mConnectListener.clear() }
        mLifecycleOwner?.lifecycle?.removeObserver(mDefaultLifecycleObserver)
    }

    /**
     * Flags are set before listeners are notified and the cache is flushed, because send checks
     * isConnect(). A cached string is removed only when the socket accepts it; rejected ones stay
     * for the next open.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        mWebSocket = webSocket
        isConnected = true
        isConnecting = false
        mHandler.removeCallbacksAndMessages(null)
        // The copy is taken under the lock so listeners can add or remove themselves during the
        // callback.
        val listeners = synchronized(mConnectListener) { ArrayList(mConnectListener) }
        listeners.forEach {
            it.onConnected()
        }
        val arrayList = synchronized(cachedSet) { ArrayList(cachedSet) }
        arrayList.forEach {
            if (send(it)) {
                synchronized(cachedSet) { cachedSet.remove(it) }
            }
        }
        LogUtils.dTag(tag, "onOpen")
    }

    /**
     * Neither this nor onClosing retries; only onFailure reconnects.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        mWebSocket = null
        isConnected = false
        isConnecting = false
        LogUtils.dTag(tag, "onClosed $code $reason")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        mWebSocket = null
        isConnected = false
        isConnecting = false
        LogUtils.dTag(tag, "onClosing $code $reason")
    }

    /**
     * For example, with the server unreachable: onFailure posts mRunnable after 1000 ms, and each
     * new failure repeats this every second until disconnect.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        LogUtils.dTag(tag, "onFailure: $t")
        isConnected = false
        isConnecting = false
        if (isExit.get().not()) {
            reconnect()
        }
    }

    /**
     * Any incoming frame ends the connecting state.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        isConnecting = false
        parseMessage(text)
    }

    /**
     * When SocketMessageHelper.parse returns true, no code listener sees the message. Otherwise
     * the integer "code" field picks the listener; a code with no listener is ignored and parse
     * errors are only logged.
     */
    private fun parseMessage(text: String) {
        if (SocketMessageHelper.parse(text)) {
            return
        }
        try {
            val code = JsonUtils.getInt(text, "code")
            mMessageListener[code]?.onReceived(code, text)
        } catch (e: Exception) {
            LogUtils.dTag(tag, "parse error ${e.message}")
        }
    }

    fun sendRequest(url: String, data: Any): Boolean {
        val socketRequest = SocketData(
            url, System.currentTimeMillis(), SocketType.REQUEST, AccountHelper.userToken, data
        )
        val json = GsonUtils.toJson(socketRequest)
        return send(json)
    }

    private fun sendHeartRequest(): Boolean {
        val socketRequest = SocketHeartData(
            SocketType.HEART, System.currentTimeMillis(), AccountHelper.userToken
        )
        val json = GsonUtils.toJson(socketRequest)
        return send(json)
    }

    /**
     * Unsent JSON is kept in cachedSet and retried in onOpen, but the return value reports only
     * this attempt.
     */
    fun sendRequestCached(url: String, data: Any): Boolean {
        val socketRequest = SocketData(
            url, System.currentTimeMillis(), SocketType.REQUEST, AccountHelper.userToken, data
        )
        val json = GsonUtils.toJson(socketRequest)
        val send = send(json)
        if (send.not()) {
            synchronized(cachedSet) { cachedSet.add(json) }
        }
        return send
    }

    /**
     * Returns false without sending when the socket is not open; OkHttp's send also returns false
     * while closing or when its outgoing queue is full.
     */
    private fun send(json: String): Boolean {
        if (isConnect() == false) {
            return false
        }
        return mWebSocket?.send(json) ?: false
    }

    fun addCodeListener(code: Int, listener: IMessageListener) {
        if (mMessageListener.containsKey(code)) {
            mMessageListener.remove(code)
        }
        mMessageListener[code] = listener
    }

    fun removeCodeListener(code: Int) {
        if (mMessageListener.containsKey(code)) {
            mMessageListener.remove(code)
        }
    }

    /**
     * The listener is told the current state immediately, onConnected or onFailure, even when it
     * was already registered.
     */
    fun addConnectListener(listener: IConnectListener) {
        synchronized(mConnectListener) {
            if (mConnectListener.contains(listener).not()) {
                mConnectListener.add(listener)
            }
        }
        if (isConnect()) {
            listener.onConnected()
        } else {
            listener.onFailure()
        }
    }

    fun removeConnectListener(listener: IConnectListener) {
        synchronized(mConnectListener) { mConnectListener.remove(listener) }
    }

    fun interface IMessageListener {
        fun onReceived(code: Int, text: String)
    }

    interface IConnectListener {
        fun onConnected()
        fun onFailure()
    }

    private fun close(code: Int) {
        mHandler.removeCallbacksAndMessages(null)
        mWebSocket?.close(code, null)
    }

    private fun reconnect() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mRunnable, 1000L)
    }

    /**
     * Clears any pending beat first, so repeated connect calls keep a single 10-second timer.
     */
    private fun connectHeart() {
        mHeartHandler.removeCallbacksAndMessages(null)
        mHeartHandler.postDelayed(mHeartRunnable, 10000L)
    }

    override fun onForeground(activity: Activity) {

    }

    override fun onBackground(activity: Activity) {

    }

    /**
     * Request paths passed as the url argument of the send methods.
     */
    const val ACCEPT_CALL_SIMULATE = "minus/userAcceptSimulateVideo" //接听模拟视频
    const val CLOSE_ACTIVITY_KEY = "index/reportUserCloseActivity" //是否关闭活动页
}
