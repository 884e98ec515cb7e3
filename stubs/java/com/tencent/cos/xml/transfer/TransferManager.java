// Stand-in for Tencent COS SDK (not served by the registry): starts upload tasks on a service.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String key, byte[] data) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, key, data);
        task.start();
        return task;
    }
}
