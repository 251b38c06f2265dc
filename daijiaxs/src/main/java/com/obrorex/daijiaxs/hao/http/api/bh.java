package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class bh implements IRequestApi {

    @Override
    public String getApi() {
        return "Login/bh";
    }

    private String state;

    public bh(String state) {
        this.state = state;
    }

    public static final class Bean {
    }
}
