/*
 * Declares the request for the "baodan/get_bohui" path, sending one order_id value and mapping no
 * reply fields.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getyuanyin implements IRequestApi{

    /**
     * Stores order_id as given, null included. As a field of the request object, EasyHttp sends it
     * as a request parameter.
     */
    public getyuanyin(String order_id) {
        this.order_id = order_id;
    }

    String order_id;
    @Override
    public String getApi() {
        return "baodan/get_bohui";
    }

    /**
     * 获取原因接口
     */
    public final static class Bean  {
    }
}
