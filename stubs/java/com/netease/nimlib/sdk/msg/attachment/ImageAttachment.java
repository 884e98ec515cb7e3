// Stand-in for the NetEase IM SDK (not served by the registry): picture attachment (size read from the file when the message is built).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private final int width;
    private final int height;
    private String thumbPath;

    public ImageAttachment(String path, int width, int height) {
        super(path);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Set on the receiving side: the server copy stands in for the pre-downloaded thumbnail. */
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    protected void putJson(JSONObject json) throws JSONException {
        json.put("w", width).put("h", height);
    }
}
