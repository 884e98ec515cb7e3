/*
 * start builds a MediaPlayer, wires its prepare, completion and error callbacks, and then prepares
 * asynchronously. Once prepared, the player starts and a Runnable on the main-thread handler
 * reports the position every 500 ms. Completion, error and stop each release the player first and
 * then notify the listener.
 */
package com.valsalor.live.ui.chat.audioplayer;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio file with Android's MediaPlayer and reports its progress and end to the
 * BasePlayerListener set on it. A player is used for one playback only.
 */
public class AudioPlayer {

    private static final long PROGRESS_INTERVAL = 500;

    private final String path;

    /**
     * Must be set before start, because every callback uses it without a null check.
     */
    private BaseAudioControl<?>.BasePlayerListener listener;

    private MediaPlayer mediaPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Re-posts itself only while the player exists and is playing, so the loop ends on its own
     * after release or when playback stops.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                listener.onPlaying(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(String path) {
        this.path = path;
    }

    public void setOnPlayListener(BaseAudioControl<?>.BasePlayerListener listener) {
        this.listener = listener;
    }

    BaseAudioControl<?>.BasePlayerListener getOnPlayListener() {
        return listener;
    }

    public void start(int audioStreamType) {
        mediaPlayer = new MediaPlayer();
        // setLegacyStreamType turns an AudioManager stream constant, such as STREAM_MUSIC, into
        // audio attributes.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(audioStreamType).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            listener.onPrepared();
            handler.post(progress);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
            listener.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            listener.onError("MediaPlayer error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            // Prepares without blocking the caller; playback begins in the prepared listener.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            release();
            listener.onError(e.toString());
        }
    }

    /**
     * Ends the playback (also one not started yet) and reports it as interrupted.
     */
    public void stop() {
        release();
        listener.onInterrupt();
    }

    private void release() {
        // release can run more than once, for example from stop after completion. The null check
        // turns the second call into a no-op apart from removing callbacks.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
