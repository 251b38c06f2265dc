/*
 * Sends subscriptionId and relationNum to call/unbindxnh and reads no response data. Both values
 * are Strings, so callers must keep that argument order.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 解绑虚拟号
 */
public class xunihaojiebang implements IRequestApi {

    @Override
    public String getApi() {
        return "call/unbindxnh";
    }

    private String subscriptionId;
    private String relationNum;

    public xunihaojiebang(String subscriptionId,String relationNum){
          this.subscriptionId=subscriptionId;
          this.relationNum=relationNum;

    }
    public static final class Bean {

    }
}
