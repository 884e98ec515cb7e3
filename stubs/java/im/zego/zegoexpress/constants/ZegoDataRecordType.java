// Stand-in for ZEGO Express (not served by the registry): kind of a local capture recording.
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordType {
    DEFAULT
}
