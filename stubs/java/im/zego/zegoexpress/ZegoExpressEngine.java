// Stand-in for ZEGO Express (not served by the registry): the real engine captures, encodes and
// streams audio/video through a native library and ZEGO's servers. Here one engine object keeps
// the room/publish/play state of this process and reports to the event handler, on the main
// looper, what the real engine reports for a single participant: no other users or streams
// exist, so onRoomUserUpdate/onRoomStreamUpdate are never raised (the real engine does not report
// the local user's own streams either). Capture and rendering settings are kept but do nothing.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoExpressEngine {
    /** Error codes of the engine: not logged in to a room; already logged in to another room. */
    private static final int ERROR_NOT_LOGIN = 1000002;
    private static final int ERROR_MULTI_ROOM = 1002001;
    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> playingStreams = new HashSet<>();
    private IZegoEventHandler eventHandler;
    private IZegoDataRecordEventHandler dataRecordEventHandler;
    private boolean destroyed;
    private String roomID;
    private String publishingStream;
    private long nextMessageID = 1;
    private Runnable recordTicker;

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign,
            boolean isTestEnv, ZegoScenario scenario, Application application,
            IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine old = engine;
        engine = null;
        if (old != null) {
            old.stopRecordingCapturedData(ZegoPublishChannel.MAIN);
            old.destroyed = true;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Delivers an event to the handler that is set when it runs, unless the engine is gone. */
    private void report(Consumer<IZegoEventHandler> event) {
        main.post(() -> {
            IZegoEventHandler handler = eventHandler;
            if (!destroyed && handler != null) {
                event.accept(handler);
            }
        });
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (this.roomID != null && !this.roomID.equals(roomID)) {
            report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ERROR_MULTI_ROOM,
                    new JSONObject()));
            return;
        }
        this.roomID = roomID;
        report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
    }

    public void logoutRoom(String roomID) {
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            return;
        }
        stopPublishingStream();
        for (String streamID : new ArrayList<>(playingStreams)) {
            stopPlayingStream(streamID);
        }
        this.roomID = null;
        report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    public void sendBroadcastMessage(String roomID, String message,
            IZegoIMSendBroadcastMessageCallback callback) {
        long messageID = nextMessageID++;
        if (callback != null) {
            main.post(() -> callback.onIMSendBroadcastMessageResult(0, messageID));
        }
    }

    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
            IZegoIMSendCustomCommandCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onIMSendCustomCommandResult(0));
        }
    }

    // Audio output, sound level, camera and preview calls act on a device there is none of here.
    public void muteSpeaker(boolean mute) {
    }

    public void muteAllPlayStreamAudio(boolean mute) {
    }

    public void startSoundLevelMonitor(int millisecond) {
    }

    public void stopSoundLevelMonitor() {
    }

    public void startPublishingStream(String streamID) {
        if (roomID == null) {
            report(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH,
                    ERROR_NOT_LOGIN, new JSONObject()));
            return;
        }
        publishingStream = streamID;
        report(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0,
                new JSONObject()));
        report(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0,
                new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamID = publishingStream;
        if (streamID == null) {
            return;
        }
        publishingStream = null;
        report(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0,
                new JSONObject()));
    }

    /** Nobody else publishes here, so the play request stays in PLAY_REQUESTING as for a stream
     *  that has not started yet. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        if (playingStreams.add(streamID)) {
            report(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0,
                    new JSONObject()));
        }
    }

    public void stopPlayingStream(String streamID) {
        if (playingStreams.remove(streamID)) {
            report(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0,
                    new JSONObject()));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler) {
        dataRecordEventHandler = eventHandler;
    }

    /** Writes an empty file at config.filePath (nothing is captured) and reports the elapsed
     *  recording time once a second until stopped. */
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        stopRecordingCapturedData(channel);
        if (config.filePath != null) {
            File file = new File(config.filePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try {
                new FileOutputStream(file).close();
            } catch (IOException ignored) {
                // the real engine reports a failed file write only through its state callback
            }
        }
        long start = SystemClock.elapsedRealtime();
        recordTicker = new Runnable() {
            @Override
            public void run() {
                if (recordTicker != this || destroyed) {
                    return;
                }
                ZegoDataRecordProgress progress = new ZegoDataRecordProgress();
                progress.duration = SystemClock.elapsedRealtime() - start;
                IZegoDataRecordEventHandler handler = dataRecordEventHandler;
                if (handler != null) {
                    handler.onCapturedDataRecordProgressUpdate(progress, config, channel);
                }
                if (recordTicker == this) {
                    main.postDelayed(this, 1000);
                }
            }
        };
        main.postDelayed(recordTicker, 1000);
    }

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        if (recordTicker != null) {
            main.removeCallbacks(recordTicker);
            recordTicker = null;
        }
    }
}
