// Stand-in for Tencent COS SDK (not served by the registry): state of an upload task.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
