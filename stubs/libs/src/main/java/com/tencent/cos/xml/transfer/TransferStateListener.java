/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): told of each stage of an upload, on the main thread. */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
