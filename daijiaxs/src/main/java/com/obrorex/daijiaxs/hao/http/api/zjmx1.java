package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class zjmx1 implements IRequestApi {

    @Override
    public String getApi() {
        // Same path as zjmx. This one sends no style, for the statement of every kind.
        return "center/zijin_ming";
    }

    private String create_time;
    private String page;

    public zjmx1(String create_time, String page) {
        this.create_time = create_time;
        this.page = page;
    }
}
