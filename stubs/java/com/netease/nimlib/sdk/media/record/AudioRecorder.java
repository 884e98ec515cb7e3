// Stand-in for the NetEase IM SDK (not served by the registry): voice recorder. There is no microphone here, so it records
// nothing real: startRecord creates a small placeholder clip file in the app cache (nim_audio/), the clip's
// length is the time elapsed (SystemClock) between startRecord and its end, and callbacks are posted to
// the main thread. Reaching maxSeconds reports onRecordReachedMaxTime; the app then ends the recording.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    };
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (file != null) {
            return;
        }
        handler.post(callback::onRecordReady);
        File dir = new File(context.getCacheDir(), "nim_audio");
        File clip = new File(dir, "audio_" + System.currentTimeMillis() + ".aac");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(clip)) {
                // A lone 7-byte ADTS header (AAC-LC, 44.1 kHz, mono, no payload): a placeholder, no sound.
                out.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x00, (byte) 0xFF, (byte) 0xFC});
            }
        } catch (IOException e) {
            handler.post(callback::onRecordFail);
            return;
        }
        file = clip;
        startTime = SystemClock.elapsedRealtime();
        handler.post(() -> callback.onRecordStart(clip, recordType));
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
    }

    /** Ends the recording: cancel deletes the clip (onRecordCancel), otherwise onRecordSuccess. */
    public void completeRecord(boolean cancel) {
        finish(!cancel, SystemClock.elapsedRealtime() - startTime, cancel);
    }

    /** Ends the recording with the given length in seconds: kept if isSuccess, otherwise onRecordFail. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        finish(isSuccess, duration * 1000L, false);
    }

    /** No microphone, so no amplitude. */
    public int getCurrentRecordMaxAmplitude() {
        return 0;
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacksAndMessages(null);
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    private void finish(boolean keep, long length, boolean cancelled) {
        if (file == null) {
            return;
        }
        handler.removeCallbacks(maxTimeReached);
        File clip = file;
        file = null;
        if (keep) {
            handler.post(() -> callback.onRecordSuccess(clip, length, recordType));
        } else {
            clip.delete();
            handler.post(cancelled ? callback::onRecordCancel : callback::onRecordFail);
        }
    }
}
