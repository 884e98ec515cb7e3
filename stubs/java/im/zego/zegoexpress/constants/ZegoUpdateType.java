// Stand-in for ZEGO Express (not served by the registry): kind of a room user/stream list update.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
