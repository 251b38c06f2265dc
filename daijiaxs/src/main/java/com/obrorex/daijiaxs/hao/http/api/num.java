/*
 * Request for the baodan/get_num endpoint with no parameters; its Bean maps nothing from the
 * reply.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class num implements IRequestApi {
    @Override
    public String getApi() {
        return "baodan/get_num";
    }

    public static final class Bean {}
}
