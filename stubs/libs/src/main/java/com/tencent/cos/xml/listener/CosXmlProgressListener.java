/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): bytes sent so far of an upload, on the main thread. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
