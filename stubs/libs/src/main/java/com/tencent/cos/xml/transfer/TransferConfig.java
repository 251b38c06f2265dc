/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): upload settings; the local store needs none. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
