// Stand-in for the NetEase IM SDK (not served by the registry): audio recording format.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
