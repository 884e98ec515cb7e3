// Stand-in for the NetEase IM SDK (not served by the registry): third-party push settings (kept, unused: no push here).
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
