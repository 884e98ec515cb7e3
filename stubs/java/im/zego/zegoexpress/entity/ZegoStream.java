// Stand-in for ZEGO Express (not served by the registry): a stream in a room and the user publishing it.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
