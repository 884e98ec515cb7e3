// Stand-in for ZEGO Express (not served by the registry): result of loading a media player resource.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
