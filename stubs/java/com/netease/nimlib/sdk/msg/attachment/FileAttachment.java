// Stand-in for the NetEase IM SDK (not served by the registry): base of file attachments. path is the local file (null on the
// receiving side until MsgService.downloadAttachment copies it to getPathForSave()); url is where the
// in-memory server keeps the uploaded copy (a file on this machine).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FileAttachment implements MsgAttachment, Cloneable {
    private String path;
    private String url;
    private String pathForSave;
    private final long size;

    protected FileAttachment(String path) {
        this.path = path;
        this.size = path == null ? 0 : new File(path).length();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Where the file is (sender) or will be once downloaded (receiver). */
    public String getPathForSave() {
        return pathForSave != null ? pathForSave : path;
    }

    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("size", size);
            putJson(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    protected abstract void putJson(JSONObject json) throws JSONException;

    @Override
    public FileAttachment clone() {
        try {
            return (FileAttachment) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
