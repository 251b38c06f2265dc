/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): the stages of an upload. */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    IN_PROGRESS, COMPLETED, FAILED
}
