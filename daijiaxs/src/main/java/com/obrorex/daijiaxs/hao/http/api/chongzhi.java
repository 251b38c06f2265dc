package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class chongzhi implements IRequestApi {

    @Override
    public String getApi() {
        return "center/post_cz";
    }

    private String money;
    private String style;

    public chongzhi(String money, String style) {
        this.money = money;
        this.style = style;
    }
}
