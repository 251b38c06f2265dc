/*
 * Request for the Index/order_jie endpoint carrying one id; its Bean has no fields, so nothing
 * from the reply is mapped.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class jie implements IRequestApi {
    @Override
    public String getApi() {
        return "Index/order_jie";
    }

    public jie(String id){
        this.id = id;
    }
    private String id;
    public static final class Bean {}
}
