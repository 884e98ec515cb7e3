// Stand-in for ZEGO Express (not served by the registry): noise suppression mode (a setting only; no audio device here).
package im.zego.zegoexpress.constants;

public enum ZegoANSMode {
    MEDIUM
}
