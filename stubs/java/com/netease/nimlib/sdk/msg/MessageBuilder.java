// Stand-in for the NetEase IM SDK (not served by the registry): builds outgoing messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.text, text, null, -1);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        ImageAttachment attachment = new ImageAttachment(file.getPath(), Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.image, null, attachment, -1);
    }

    /**
     * displayName is ignored in this stub, unlike the NetEase SDK, which keeps it as the display
     * name of the video attachment.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.video, null,
                new VideoAttachment(file.getPath(), duration, width, height), -1);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.audio, null, new AudioAttachment(file.getPath(), duration), -1);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.custom, null, attachment, -1);
    }

    /** A blank message at the given time, used as a history-query anchor. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return NimServer.newMessage(sessionId, sessionType, MsgTypeEnum.text, null, null, time);
    }
}
