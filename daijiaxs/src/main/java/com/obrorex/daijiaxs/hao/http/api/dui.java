package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class dui implements IRequestApi {

    @Override
    public String getApi() {
        return "baodan/get_dui";
    }

    public static final class Bean {
    }
}
