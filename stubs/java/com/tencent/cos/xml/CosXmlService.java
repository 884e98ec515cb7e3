// Stand-in for Tencent COS SDK (not served by the registry): the service uploads go through (see
// CosXmlSimpleService for where objects are stored).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {
    public CosXmlService(Context context, CosXmlServiceConfig config,
            QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
