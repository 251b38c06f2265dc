/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): a refusal by the store, its message naming the error code, e.g. "NoSuchBucket". */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
