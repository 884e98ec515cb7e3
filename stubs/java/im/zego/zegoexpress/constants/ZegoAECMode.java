// Stand-in for ZEGO Express (not served by the registry): echo cancellation mode (a setting only; no audio device here).
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE
}
