// Stand-in for Tencent COS SDK (not served by the registry): result of a request: HTTP-like status and
// the URL the stored object can be read from.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
