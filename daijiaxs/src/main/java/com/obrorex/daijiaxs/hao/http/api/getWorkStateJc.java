package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getWorkStateJc implements IRequestApi {

    @Override
    public String getApi() {
        return "Login/work_pan_jc";
    }
}
