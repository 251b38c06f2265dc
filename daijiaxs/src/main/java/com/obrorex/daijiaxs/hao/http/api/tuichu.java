/*
 * Request for Login/logout with no fields, so it sends no parameters of its own; its empty Bean
 * reads no response data.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 退出登录
 */
public final class tuichu implements IRequestApi {

    @Override
    public String getApi() {
        return "Login/logout";
    }


    public static final class Bean {

    }

}
