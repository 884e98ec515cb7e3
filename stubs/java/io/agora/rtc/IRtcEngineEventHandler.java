// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk is served, but its native library can't
// load here): engine events about other users of the channel; every method is a no-op for
// subclasses to override.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }
}
