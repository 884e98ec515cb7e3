// Stand-in for ZEGO Express (not served by the registry): how a canvas scales video (kept on the canvas; nothing is rendered).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL
}
