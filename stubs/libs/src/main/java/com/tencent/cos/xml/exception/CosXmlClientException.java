/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): a failure on this side, e.g. a file that cannot be read or written. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
