package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class manyoubianhua implements IRequestApi {

    @Override
    public String getApi() {
        return "center/manyoubianhua";
    }

    private String oldcity;
    private String newcity;

    public manyoubianhua(String oldcity, String newcity) {
        this.oldcity = oldcity;
        this.newcity = newcity;
    }
}
