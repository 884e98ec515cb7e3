// Stand-in for the NetEase IM SDK (not served by the registry): SDK settings. sdkStorageRootPath is where received attachments
// are downloaded; the other fields are kept as given (no notifications, push or thumbnails here).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean sessionReadAck;
    public UserInfoProvider userInfoProvider;
    public MixPushConfig mixPushConfig;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
