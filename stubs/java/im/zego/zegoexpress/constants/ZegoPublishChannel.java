// Stand-in for ZEGO Express (not served by the registry): publish channel.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN
}
