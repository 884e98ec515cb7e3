/*
 * Wraps a voice IMMessage so the audio controls can play it. The duration and path come from its
 * attachment. Two wrappers count as the same clip when isTheSame holds for their messages.
 */
package com.valsalor.live.ui.chat.audioplayer;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A voice message as a Playable: its clip is the audio attachment's local file.
 */
public class AudioMessagePlayable implements Playable {

    private final IMMessage message;

    public AudioMessagePlayable(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public long getDuration() {
        // Assumes the message carries an AudioAttachment. Any other attachment type makes this
        // cast fail, and getPath below does the same.
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }

    @Override
    public String getPath() {
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // A Playable of any other type is never equal.
        return playable instanceof AudioMessagePlayable
                && message.isTheSame(((AudioMessagePlayable) playable).getMessage());
    }
}
