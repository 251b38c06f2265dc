package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 意见反馈
 */
public final class fankui implements IRequestApi {

    @Override
    public String getApi() {
        return "fankui/add_index";
    }

    private String content;
    private String mobile;

    public fankui(String content, String mobile) {
        this.content = content;
        this.mobile = mobile;
    }
}
