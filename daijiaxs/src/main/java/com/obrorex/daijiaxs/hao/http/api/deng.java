package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class deng implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/order_deng";
    }

    private String id;
    private String state;

    public deng(String id, String state) {
        this.id = id;
        this.state = state;
    }

    public static final class Bean {
    }
}
