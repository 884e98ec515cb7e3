// Stand-in for the NetEase IM SDK (not served by the registry): voice clip attachment.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(String path, long duration) {
        super(path);
        this.duration = duration;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    protected void putJson(JSONObject json) throws JSONException {
        json.put("dur", duration);
    }
}
