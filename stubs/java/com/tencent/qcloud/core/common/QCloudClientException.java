// Stand-in for Tencent COS SDK (not served by the registry): a failure on the client side
// (bad credentials, nothing to upload).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
