// Stand-in for the NetEase IM SDK (not served by the registry): receiver of SDK notifications (a Java SAM, so Kotlin lambdas fit).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
