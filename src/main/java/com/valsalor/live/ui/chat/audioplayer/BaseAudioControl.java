package com.valsalor.live.ui.chat.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Plays one clip at a time. T is the item a clip comes from; a subclass builds its Playable and
 * sets the BasePlayerListener on each new player.
 */
public abstract class BaseAudioControl<T> {

    /**
     * Told when the current clip starts, advances and ends.
     */
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    private static final int SUFFIX_DURATION = 150;

    protected final Context mContext;

    /**
     * Whether a short tone is played once the last clip has ended.
     */
    private final boolean needSuffix;

    protected AudioPlayer currentAudioPlayer;

    protected Playable currentPlayable;

    public AudioControlListener audioControlListener;

    private int currentAudioStreamType = AudioManager.STREAM_MUSIC;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pendingStart;

    protected BaseAudioControl(Context context, boolean suffix) {
        mContext = context;
        needSuffix = suffix;
    }

    protected abstract void setOnPlayListener(Playable playable, AudioControlListener audioControlListener);

    public abstract T getPlayingAudio();

    public abstract void startPlayAudioDelay(long delay, T item, AudioControlListener audioControlListener, int audioStreamType);

    public void startPlayAudioDelay(int delay, T item, AudioControlListener audioControlListener) {
        startPlayAudioDelay(delay, item, audioControlListener, AudioManager.STREAM_MUSIC);
    }

    /**
     * Starts playable, after delay ms when isDelay is set. A clip already playing is stopped first;
     * when it is the same clip, it stays stopped and false is returned.
     */
    protected boolean startAudio(Playable playable, AudioControlListener audioControlListener, int audioStreamType, boolean isDelay, long delay) {
        if (TextUtils.isEmpty(playable.getPath())) {
            return false;
        }
        if (isPlayingAudio()) {
            Playable playing = currentPlayable;
            stopAudio();
            if (playing.isAudioEqual(playable)) {
                return false;
            }
        }
        currentPlayable = playable;
        currentAudioStreamType = audioStreamType;
        currentAudioPlayer = new AudioPlayer(playable.getPath());
        setOnPlayListener(playable, audioControlListener);
        final AudioPlayer player = currentAudioPlayer;
        if (isDelay && delay > 0) {
            pendingStart = () -> player.start(audioStreamType);
            handler.postDelayed(pendingStart, delay);
        } else {
            player.start(audioStreamType);
        }
        return true;
    }

    public void stopAudio() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
        if (currentAudioPlayer != null) {
            currentAudioPlayer.stop();
        }
    }

    public boolean isPlayingAudio() {
        return currentAudioPlayer != null;
    }

    public int getCurrentAudioStreamType() {
        return currentAudioStreamType;
    }

    /**
     * Hands the playing clip's callbacks to another listener (null detaches it).
     */
    public void changeAudioControlListener(AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
        if (currentAudioPlayer != null) {
            currentAudioPlayer.getOnPlayListener().setAudioControlListener(audioControlListener);
        }
    }

    /**
     * The playback of playable has ended: no player is current any more. currentPlayable keeps
     * the clip that ended.
     */
    protected void resetAudioController(Playable playable) {
        currentAudioPlayer = null;
        pendingStart = null;
    }

    protected void playSuffix() {
        if (!needSuffix) {
            return;
        }
        ToneGenerator tone = new ToneGenerator(currentAudioStreamType, ToneGenerator.MAX_VOLUME / 2);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, SUFFIX_DURATION);
        handler.postDelayed(tone::release, SUFFIX_DURATION * 2);
    }

    /**
     * Receives one player's events. Events of a player that is no longer current are ignored.
     */
    public class BasePlayerListener {

        protected final AudioPlayer listenerPlayingAudioPlayer;

        protected final Playable listenerPlayingPlayable;

        protected AudioControlListener audioControlListener;

        public BasePlayerListener(AudioPlayer playingAudioPlayer, Playable playingPlayable) {
            listenerPlayingAudioPlayer = playingAudioPlayer;
            listenerPlayingPlayable = playingPlayable;
        }

        public void setAudioControlListener(AudioControlListener audioControlListener) {
            this.audioControlListener = audioControlListener;
        }

        protected boolean checkAudioPlayerValid() {
            return currentAudioPlayer == listenerPlayingAudioPlayer;
        }

        public void onPrepared() {
            if (checkAudioPlayerValid() && audioControlListener != null) {
                audioControlListener.onAudioControllerReady(listenerPlayingPlayable);
            }
        }

        public void onPlaying(long curPosition) {
            if (checkAudioPlayerValid() && audioControlListener != null) {
                audioControlListener.updatePlayingProgress(listenerPlayingPlayable, curPosition);
            }
        }

        public void onCompletion() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
            playSuffix();
        }

        public void onInterrupt() {
            endPlay();
        }

        public void onError(String error) {
            endPlay();
        }

        private void endPlay() {
            if (!checkAudioPlayerValid()) {
                return;
            }
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }
    }
}
