// Stand-in for Tencent COS SDK (not served by the registry): there is no COS server here, so an
// object is stored as a file <cos.dir>/<bucket>/<key> (system property cos.dir, default
// java.io.tmpdir + "/cos"). Its access URL is <cos.url>/<bucket>/<key> when the system property
// cos.url is set (e.g. a test HTTP server serving cos.dir), else the file:// URL of the file.
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config,
            QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Stores data under bucket/key and returns its access URL. */
    public String putObject(String bucket, String key, byte[] data)
            throws CosXmlClientException, CosXmlServiceException {
        try {
            credentialProvider.getCredentials();
        } catch (CosXmlClientException e) {
            throw e;
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e);
        }
        File file = new File(new File(System.getProperty("cos.dir",
                System.getProperty("java.io.tmpdir") + "/cos"), bucket), key);
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        } catch (IOException e) {
            throw new CosXmlServiceException(e);
        }
        String base = System.getProperty("cos.url");
        if (base == null) {
            return file.toPath().toUri().toString();
        }
        return (base.endsWith("/") ? base : base + "/") + bucket + "/" + key;
    }
}
