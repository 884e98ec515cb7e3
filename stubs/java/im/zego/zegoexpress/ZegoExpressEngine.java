// Stand-in for ZEGO Express (not served by the registry): the real engine captures, encodes and
// streams audio/video through a native library and ZEGO's servers. Here one engine object keeps
// the room/publish/play state of this process and reports to the event handler, on the main
// looper, what the real engine reports. The other participants of a room are on other devices:
// the hook remoteUser(roomID, userID, join) has one join a room (publishing a stream named after
// it) or leave it, and the engine logged in to that room reports the user and its stream added or
// removed (the real engine does not report the local user's own streams). Capture and rendering
// settings are kept but do nothing.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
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
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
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

    /** roomID -> the users of other devices in it, each publishing the stream named after it. */
    private static final Map<String, Set<String>> remoteUsers = new HashMap<>();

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

    public static synchronized void remoteUser(String roomID, String userID, boolean join) {
        Set<String> users = remoteUsers.computeIfAbsent(roomID, k -> new LinkedHashSet<>());
        if ((join ? users.add(userID) : users.remove(userID)) && engine != null && roomID.equals(engine.roomID)) {
            engine.reportRemote(roomID, userID, join ? ZegoUpdateType.ADD : ZegoUpdateType.DELETE);
        }
    }

    private void reportRemote(String roomID, String userID, ZegoUpdateType type) {
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(new ZegoUser(userID));
        ZegoStream stream = new ZegoStream();
        stream.user = users.get(0);
        stream.streamID = userID;
        ArrayList<ZegoStream> streams = new ArrayList<>();
        streams.add(stream);
        report(h -> h.onRoomUserUpdate(roomID, type, users));
        report(h -> h.onRoomStreamUpdate(roomID, type, streams, new JSONObject()));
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
        synchronized (ZegoExpressEngine.class) {
            for (String userID : remoteUsers.getOrDefault(roomID, new HashSet<>())) {
                reportRemote(roomID, userID, ZegoUpdateType.ADD);
            }
        }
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

    /** A stream that a user of the room publishes starts playing; any other stays in
     *  PLAY_REQUESTING as for a stream that has not started yet. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        if (playingStreams.add(streamID)) {
            report(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0,
                    new JSONObject()));
            synchronized (ZegoExpressEngine.class) {
                if (roomID != null && remoteUsers.getOrDefault(roomID, new HashSet<>()).contains(streamID)) {
                    report(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
                }
            }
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
