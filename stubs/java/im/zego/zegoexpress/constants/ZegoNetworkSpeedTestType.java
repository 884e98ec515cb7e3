// Stand-in for ZEGO Express (not served by the registry): network speed test direction.
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK, DOWNLINK
}
