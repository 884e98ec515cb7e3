// Stand-in for ZEGO Express (not served by the registry): engine scenario (a setting only).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, LIVE
}
