// Stand-in for ZEGO Express (not served by the registry): a room extra-info entry (only passed through the event handler).
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
}
