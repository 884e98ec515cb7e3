// Stand-in for SVGAPlayer (not served by the registry): an ImageView that would play an SVGA
// animation; with no frames rendered here, startAnimation() ends at once and calls
// callback.onFinished() on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        SVGACallback callback = getCallback();
        if (callback != null) {
            callback.onFinished();
        }
    };
    private int loops;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        main.removeCallbacks(finish);
        main.post(finish);
    }

    public void stopAnimation() {
        main.removeCallbacks(finish);
    }
}
