/*
 * Builds a request for center/post_tixian whose only parameter is money, held as a String; the
 * empty Bean reads no response data.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 提现
 */
public final class tixian implements IRequestApi {

    @Override
    public String getApi() {
        return "center/post_tixian";
    }

    public tixian(String money){
        this.money=money;
    }
    String money;

    public static final class Bean {

    }

}
