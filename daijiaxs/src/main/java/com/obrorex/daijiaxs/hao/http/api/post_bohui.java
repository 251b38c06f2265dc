/*
 * Builds a request for baodan/post_bohui that carries order_id, money and siji_beizhu as its
 * parameters.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class post_bohui implements IRequestApi {

    String order_id;
    String money;
    String siji_beizhu;


    /**
     * money is taken as a String, so any formatting is left to the caller.
     */
    public post_bohui(String order_id, String money, String siji_beizhu) {
        this.order_id = order_id;
        this.money = money;
        this.siji_beizhu = siji_beizhu;
    }

    @Override
    public String getApi() {
        return "baodan/post_bohui";
    }


    public static final class Bean {
    }
}
