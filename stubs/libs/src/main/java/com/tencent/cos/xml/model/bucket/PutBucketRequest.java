/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): creates a bucket. */
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlRequest;

public class PutBucketRequest extends CosXmlRequest {

    public PutBucketRequest(String bucket) {
        super(bucket);
    }
}
