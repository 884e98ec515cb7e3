/*
 * Contract for playable audio: its duration, its file path, and an audio equality test against
 * another item.
 */
package com.valsalor.live.ui.chat.audioplayer;

/**
 * 易于播放audio的统一接口
 */
public interface Playable {
    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable playable);
}
