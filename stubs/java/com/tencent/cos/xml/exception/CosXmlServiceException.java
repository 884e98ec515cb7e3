// Stand-in for Tencent COS SDK (not served by the registry): the storage could not store an object.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(Throwable cause) {
        super(cause);
    }
}
