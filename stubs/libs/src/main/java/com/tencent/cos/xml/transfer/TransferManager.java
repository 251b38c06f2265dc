/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): starts uploads into the local store. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /**
     * Starts copying the file at srcPath to the object cosPath of bucket; set the task's listeners
     * right away, on the main thread. uploadId is for resuming, which this store does not need.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(new File(service.getLocalDir(), bucket), bucket, cosPath, srcPath);
    }
}
