// Stand-in for ZEGO Express (not served by the registry): traffic control flag (a setting only).
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    ADAPTIVE_FPS(1);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
