// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk is served, but its native library can't
// load here): the view a user's video would be drawn in (nothing is drawn here).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
