// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk is served, but its native library can't
// load here): the real engine captures, encodes and exchanges video with other users of a
// channel through a native library and Agora's servers. Here the one engine of the process keeps
// which channel it is in; the hook remoteUser(channel, uid, join) has another device's user join a
// channel or leave it, and the engine in that channel reports it to its event handler on the main
// thread (onUserJoined and its first video frame, or onUserOffline; the real engine does not report
// the local user there). Video, camera, audio and renderer calls draw and capture nothing.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    /** Error codes of the engine: invalid argument; joining refused (already in a channel). */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static RtcEngine engine;
    private static final Map<String, Set<Integer>> remoteUsers = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channelName;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) {
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void remoteUser(String channelName, int uid, boolean join) {
        Set<Integer> users = remoteUsers.computeIfAbsent(channelName, k -> new LinkedHashSet<>());
        if ((join ? users.add(uid) : users.remove(uid)) && engine != null && channelName.equals(engine.channelName)) {
            engine.report(uid, join);
        }
    }

    /** Tells the handler that a user joined (and its first frame came) or left, unless the engine is gone by then. */
    private void report(int uid, boolean join) {
        main.post(() -> {
            if (engine != this || handler == null) return;
            if (!join) {
                handler.onUserOffline(uid, 0);
                return;
            }
            handler.onUserJoined(uid, 0);
            handler.onFirstRemoteVideoDecoded(uid, 640, 480, 0);
        });
    }

    public static synchronized void destroy() {
        engine = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (this.channelName != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        this.channelName = channelName;
        synchronized (RtcEngine.class) {
            for (int uid : remoteUsers.getOrDefault(channelName, new LinkedHashSet<>())) {
                report(uid, true);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        return 0;
    }
}
