// Stand-in for Tencent COS SDK (not served by the registry): supplies the credentials an upload signs with.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    SessionQCloudCredentials getCredentials() throws QCloudClientException;
}
