/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): a request on a bucket or on an object in it. */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;

    public CosXmlRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }
}
