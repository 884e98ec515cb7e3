// Stand-in for Tencent COS SDK (not served by the registry): an upload failed on the client side.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
