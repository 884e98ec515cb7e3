// Stand-in for the NetEase IM SDK (not served by the registry): video attachment (no thumbnail is generated here).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(String path, long duration, int width, int height) {
        super(path);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbPath() {
        return null;
    }

    @Override
    protected void putJson(JSONObject json) throws JSONException {
        json.put("dur", duration).put("w", width).put("h", height);
    }
}
