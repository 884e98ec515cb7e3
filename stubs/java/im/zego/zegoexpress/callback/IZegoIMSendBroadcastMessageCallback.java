// Stand-in for ZEGO Express (not served by the registry): result of sending a room broadcast message.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
