// Stand-in for ZEGO Express (not served by the registry): room login options.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
}
