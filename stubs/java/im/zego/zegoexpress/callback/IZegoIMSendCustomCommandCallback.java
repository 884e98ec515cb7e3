// Stand-in for ZEGO Express (not served by the registry): result of sending a room custom command.
package im.zego.zegoexpress.callback;

public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
