// Stand-in for ZEGO Express (not served by the registry): receives local recording progress.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;

public abstract class IZegoDataRecordEventHandler {
    public void onCapturedDataRecordProgressUpdate(ZegoDataRecordProgress progress,
            ZegoDataRecordConfig config, ZegoPublishChannel channel) {
    }
}
