// Stand-in for the NetEase IM SDK (not served by the registry): shortcuts to the signalling services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;

public final class NIMSignallingSDK {
    private NIMSignallingSDK() {
    }

    public static SignallingService getSignallingService() {
        return NIMClient.getService(SignallingService.class);
    }

    public static SignallingServiceObserver getSignallingServiceObserve() {
        return NIMClient.getService(SignallingServiceObserver.class);
    }
}
