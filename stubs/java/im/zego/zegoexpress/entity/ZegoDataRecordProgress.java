// Stand-in for ZEGO Express (not served by the registry): recording progress; duration is the elapsed time in ms.
package im.zego.zegoexpress.entity;

public class ZegoDataRecordProgress {
    public long duration;
}
