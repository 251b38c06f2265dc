/*
 * Request for the center/chongzhi endpoint with no parameters; its Bean maps nothing from the
 * reply.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class jine implements IRequestApi {
    @Override
    public String getApi() {
        return "center/chongzhi";
    }

    public static final class Bean {}
}
