// Stand-in for ZEGO Express (not served by the registry): a media player that decodes and draws
// nothing; loading a resource reports success on the main looper and the play state is kept.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.entity.ZegoCanvas;

public class ZegoMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String resource;
    private boolean playing;

    ZegoMediaPlayer() {
    }

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        resource = path;
        playing = false;
        if (callback != null) {
            main.post(() -> callback.onLoadResourceCallback(0));
        }
    }

    public void start() {
        playing = resource != null;
    }

    public void stop() {
        playing = false;
        resource = null;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = resource != null;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
    }
}
