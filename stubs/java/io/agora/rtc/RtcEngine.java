// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk is served, but its native library can't
// load here): the real engine captures, encodes and exchanges video with other users of a
// channel through a native library and Agora's servers. Here the one engine of the process keeps
// which channel it is in; no other user can be in that channel, so the event handler's
// onUserJoined/onUserOffline/onFirstRemoteVideoDecoded are never raised (the real engine does not
// report the local user there either). Video, camera, audio and renderer calls draw and capture
// nothing.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    /** Error codes of the engine: invalid argument; joining refused (already in a channel). */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static RtcEngine engine;

    private String channelName;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) {
        if (engine == null) {
            engine = new RtcEngine();
        }
        return engine;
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
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        return 0;
    }
}
