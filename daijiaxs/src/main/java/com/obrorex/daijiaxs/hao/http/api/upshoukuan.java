/*
 * Sends two String fields, url and lujing, to qingjia/shoukuan and reads no response data, since
 * its Bean is empty.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 上传收款信息
 */
public final class upshoukuan implements IRequestApi {

    @Override
    public String getApi() {
        return "qingjia/shoukuan";
    }
    String url;
    String lujing;
    public upshoukuan(String url,String lujing){
        this.url=url;
        this.lujing=lujing;
    }
    public static final class Bean {

    }
}
